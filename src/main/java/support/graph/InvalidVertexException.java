package support.graph;

/**
 * This exception is thrown when a vertex method is called with an invalid
 * vertex.
 */
public class InvalidVertexException extends GraphException {

  /**
   * The message is passed on unchanged to GraphException.
   */
  public InvalidVertexException(String err) {
    super(err);
  }
}
