/* Stands in for the net.datastructures library, which no registry here serves: only what this project calls. */
package net.datastructures;

public class EmptyDequeException extends RuntimeException {
  public EmptyDequeException(String message) {
    super(message);
  }
}
