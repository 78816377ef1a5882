package support.graph;

/**
 * This exception is thrown when a particular edge is used in an invalid way.
 */
public class InvalidEdgeException extends GraphException {

  /**
   * The message is passed on unchanged to GraphException.
   */
  public InvalidEdgeException(String err) {
    super(err);
  }
}
