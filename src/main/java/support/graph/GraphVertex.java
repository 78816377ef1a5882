package support.graph;

/**
 * Without an equals or hashCode override, vertices compare by identity, which matches the
 * reference checks in GraphEdge.equals.
 */
public class GraphVertex<V> implements CS16Vertex<V> {
	private V element; // placeholder for any element associated with this vertex
	private Integer number;

	/**
	 * Constructor for a GraphVertex
	 * 
	 * @param element
	 *            The element associated with this vertex
	 */
	public GraphVertex(V element) {
		this.element = element;
		// Null marks the vertex as not yet numbered.
		number = null;
	}

	/**
	 * Set the element container for this vertex
	 * 
	 * @param element
	 *            The element to associated with this vertex
	 */
	public void setElement(V element) {
		this.element = element;
	}

	/**
	 * Return the element associated with this vertex
	 * 
	 * @return the element associated with this vertex
	 */
	public V element() {
		return element;
	}

	/**
	 * Stores the vertex number for the graph
	 * 
	 * @param number
	 *            The vertex number to set
	 */
	public void setVertexNumber(Integer number) {
		// Passing null puts the vertex back in the unnumbered state.
		this.number = number;
	}

	/**
	 * Returns the vertex number; returns null if the number has not been set
	 * for this vertex
	 */
	public Integer getVertexNumber() {
		return number;
	}
}
