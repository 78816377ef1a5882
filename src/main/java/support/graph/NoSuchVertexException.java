package support.graph;

/**
 * This exception is thrown when a graph method is called with a vertex that's
 * not in the graph
 */
public class NoSuchVertexException extends GraphException {

  /**
   * The message is passed on unchanged to GraphException.
   */
  public NoSuchVertexException(String err) {
    super(err);
  }
}
