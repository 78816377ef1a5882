/* Stands in for the net.datastructures library, which no registry here serves: only what this project calls. */
package net.datastructures;

public class EmptyTreeException extends RuntimeException {
  public EmptyTreeException(String message) {
    super(message);
  }
}
