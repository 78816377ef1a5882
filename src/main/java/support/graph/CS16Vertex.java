package support.graph;

/**
 * The vertex number is optional and reads as null until it has been assigned.
 */
public interface CS16Vertex<V> {

	/**
	 * Return the element associated with this vertex
	 * 
	 * @return the element associated with this vertex
	 */
	public V element();

	/**
	 * Stores the vertex number for the graph
	 * 
	 * @param number
	 *            The vertex number to set
	 */
	public void setVertexNumber(Integer number);

	/**
	 * Returns the vertex number; returns null if the number has not been set
	 * for this vertex
	 */
	public Integer getVertexNumber();
}
