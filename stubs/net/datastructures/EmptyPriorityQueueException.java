/* Stands in for the net.datastructures library, which no registry here serves: only what this project calls. */
package net.datastructures;

public class EmptyPriorityQueueException extends RuntimeException {
  public EmptyPriorityQueueException(String message) {
    super(message);
  }
}
