package support.graph;

/**
 * This exception is thrown when a graph method is called with an edge that's
 * not in the graph
 */
public class NoSuchEdgeException extends GraphException {

  /**
   * The message is passed on unchanged to GraphException.
   */
  public NoSuchEdgeException(String err) {
    super(err);
  }
}
