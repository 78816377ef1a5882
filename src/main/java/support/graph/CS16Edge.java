package support.graph;

/**
 * The edge element is always an Integer; only the vertex element type is generic.
 */
public interface CS16Edge<V> {

	/**
	 * Return the element associated with this edge
	 * 
	 * @return the element associated with this edge
	 */
	public Integer element();

	/**
	 * Set the source vertex for this edge
	 * 
	 * @param vertex
	 *            The source vertex
	 */
	public void setFromVertex(CS16Vertex<V> vertex);

	/**
	 * Return the source vertex for this edge
	 * 
	 * @return the source vertex
	 */
	public CS16Vertex<V> getFromVertex();

	/**
	 * Set the destination vertex for this edge
	 * 
	 * @param vertex
	 *            The destination vertex
	 */
	public void setToVertex(CS16Vertex<V> vertex);

	/**
	 * Return the destination vertex for this edge
	 * 
	 * @return the destination vertex
	 */
	public CS16Vertex<V> getToVertex();
}
