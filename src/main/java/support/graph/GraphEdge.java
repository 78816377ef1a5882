package support.graph;

public class GraphEdge<V> implements CS16Edge<V> {
	/**
	 * Both the element and the endpoints may be null, since the one-argument constructor leaves
	 * from and to unset.
	 */
	private Integer element; // placeholder for any element associated with this
								// edge
	private CS16Vertex<V> from, to;

	/**
	 * Constructor for a GraphEdge
	 * 
	 * @param element
	 *            The element associated with this edge
	 */
	public GraphEdge(Integer element) {
		this.element = element;
	}

	/**
	 * Constructor for a GraphEdge
	 * 
	 * @param element
	 *            The element associated with this edge
	 * @param from
	 *            The origin vertex for this edge
	 * @param to
	 *            The destination vertex for this edge
	 */
	public GraphEdge(Integer element, CS16Vertex<V> from, CS16Vertex<V> to) {
		this.element = element;
		this.from = from;
		this.to = to;
	}

	/**
	 * Set the element container for this edge
	 * 
	 * @param element
	 *            The element associated with this edge
	 */
	public void setElement(Integer element) {
		this.element = element;
	}

	/**
	 * Return the element associated with this edge
	 * 
	 * @return the element associated with this edge
	 */
	public Integer element() {
		return element;
	}

	/**
	 * Set the source vertex for this edge
	 * 
	 * @param v
	 *            The source vertex
	 */
	public void setFromVertex(CS16Vertex<V> v) {
		this.from = v;
	}

	/**
	 * Return the source vertex for this edge
	 * 
	 * @return the source vertex
	 */
	public CS16Vertex<V> getFromVertex() {
		return from;
	}

	/**
	 * Set the destination vertex for this edge
	 * 
	 * @param v
	 *            The destination vertex
	 */
	public void setToVertex(CS16Vertex<V> v) {
		this.to = v;
	}

	/**
	 * Return the destination vertex for this edge
	 * 
	 * @return the destination vertex
	 */
	public CS16Vertex<V> getToVertex() {
		return to;
	}

	/**
	 * The hash uses only the two endpoints, the same fields that equals compares. Changing an
	 * endpoint with a setter changes the hash of an edge already stored in a hash-based
	 * collection.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((from == null) ? 0 : from.hashCode());
		result = prime * result + ((to == null) ? 0 : to.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An instanceof test rather than a class test, so subclasses of GraphEdge can compare
		// equal.
		if (!(obj instanceof GraphEdge))
			return false;
		@SuppressWarnings("unchecked")
		GraphEdge<V> other = (GraphEdge<V>) obj;
		// Endpoints are compared by reference and in order, so (a, b) differs from (b, a), and the
		// element is ignored. Two edges between the same vertices with different elements are
		// therefore equal.
		if (other.getToVertex() != this.getToVertex())
			return false;
		if (other.getFromVertex() != this.getFromVertex())
			return false;
		return true;
	}
}
