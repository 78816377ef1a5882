/*
 * Declares what a graph over vertices holding V must offer: iteration over vertices and edges,
 * insertion, removal, lookup of connecting and incident edges, endpoints and adjacency.
 */
package support.graph;

import java.util.Iterator;
import java.util.List;

public interface Graph<V> {
	public Iterator<CS16Vertex<V>> vertices();

	public Iterator<CS16Edge<V>> edges();

	public CS16Vertex<V> insertVertex(V data);

	/**
	 * Edge data is an Integer whatever V is, matching CS16Edge.element().
	 */
	public CS16Edge<V> insertEdge(CS16Vertex<V> v1, CS16Vertex<V> v2,
			Integer data);

	public V removeVertex(CS16Vertex<V> v) throws InvalidVertexException;

	public Integer removeEdge(CS16Edge<V> e) throws InvalidEdgeException;

	public CS16Edge<V> connectingEdge(CS16Vertex<V> v1, CS16Vertex<V> v2)
			throws InvalidVertexException, NoSuchEdgeException;

	public Iterator<CS16Edge<V>> incidentEdges(CS16Vertex<V> u)
			throws InvalidVertexException;

	/**
	 * opposite declares a third exception, NoSuchVertexException, besides the vertex and edge
	 * checks.
	 */
	public CS16Vertex<V> opposite(CS16Vertex<V> v, CS16Edge<V> e)
			throws InvalidVertexException, InvalidEdgeException,
			NoSuchVertexException;

	public List<CS16Vertex<V>> endVertices(CS16Edge<V> e)
			throws InvalidEdgeException;

	public boolean areAdjacent(CS16Vertex<V> v, CS16Vertex<V> w)
			throws InvalidVertexException;

	public void clear();
}
