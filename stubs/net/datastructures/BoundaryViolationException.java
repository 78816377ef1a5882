/* Stands in for the net.datastructures library, which no registry here serves: only what this project calls. */
package net.datastructures;

public class BoundaryViolationException extends RuntimeException {
  public BoundaryViolationException(String message) {
    super(message);
  }
}
