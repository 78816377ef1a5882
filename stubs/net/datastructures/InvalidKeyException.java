/* Stands in for the net.datastructures library, which no registry here serves: only what this project calls. */
package net.datastructures;

public class InvalidKeyException extends RuntimeException {
  public InvalidKeyException(String message) {
    super(message);
  }
}
