/*
 * Stores an undirected graph as an array of vertices indexed by vertex number and a square matrix
 * of edges indexed by the numbers of their two ends. Inserting an edge writes the same edge object
 * into both [i][j] and [j][i], which is why edges() reads only one triangle to list each edge
 * once. Every operation that takes a vertex checks it through number, which requires the vertex's
 * stored number to lead back to that same object. Every operation that takes an edge checks it
 * through checkEdge, which requires the matrix cell to hold that same edge. Together these reject
 * null, removed and foreign elements. clear must run before any other call to allocate the arrays,
 * as the constructor does.
 */
package graph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import support.graph.CS16Edge;
import support.graph.CS16Vertex;
import support.graph.Constants;
import support.graph.Graph;
import support.graph.GraphEdge;
import support.graph.GraphVertex;
import support.graph.InvalidEdgeException;
import support.graph.InvalidVertexException;
import support.graph.NoSuchEdgeException;
import support.graph.NoSuchVertexException;

/**
 * An undirected graph on an adjacency matrix of at most Constants.MAX_VERTICES vertices. A
 * vertex's number is its row and column in the matrix; a removed vertex's number goes to the next
 * vertex inserted.
 */
public class AdjacencyMatrixGraph<V> implements Graph<V> {

	/**
	 * Slot n holds the vertex whose number is n, or null while that number is free.
	 */
	private CS16Vertex<V>[] _vertices;
	/**
	 * Cells [i][j] and [j][i] hold the same edge between vertices i and j, or both are null.
	 */
	private CS16Edge<V>[][] _matrix;

	public AdjacencyMatrixGraph() {
		clear();
	}

	/** A new iterator over the vertices, in the order of their numbers. */
	public Iterator<CS16Vertex<V>> vertices() {
		List<CS16Vertex<V>> vertices = new ArrayList<>();
		for (CS16Vertex<V> vertex : _vertices) {
			if (vertex != null) {
				vertices.add(vertex);
			}
		}
		return vertices.iterator();
	}

	/** A new iterator over the edges, each once. */
	public Iterator<CS16Edge<V>> edges() {
		List<CS16Edge<V>> edges = new ArrayList<>();
		for (int i = 0; i < _matrix.length; i++) {
			// Starting j at i reads only the diagonal and upper triangle, so each edge, stored in
			// two cells, is listed once; a self-loop sits on the diagonal.
			for (int j = i; j < _matrix.length; j++) {
				if (_matrix[i][j] != null) {
					edges.add(_matrix[i][j]);
				}
			}
		}
		return edges.iterator();
	}

	public CS16Vertex<V> insertVertex(V data) {
		CS16Vertex<V> vertex = new GraphVertex<>(data);
		int number = 0;
		while (_vertices[number] != null) {
			number++;
		}
		vertex.setVertexNumber(number);
		_vertices[number] = vertex;
		return vertex;
	}

	public CS16Edge<V> insertEdge(CS16Vertex<V> v1, CS16Vertex<V> v2, Integer data) {
		// number validates both ends before anything is built, so a null, removed or foreign
		// vertex throws InvalidVertexException; an existing edge between the two ends is
		// overwritten in both cells.
		int i = number(v1), j = number(v2);
		CS16Edge<V> edge = new GraphEdge<>(data, v1, v2);
		_matrix[i][j] = edge;
		_matrix[j][i] = edge;
		return edge;
	}

	/** Removes the vertex and its edges, and returns its element. */
	public V removeVertex(CS16Vertex<V> v) throws InvalidVertexException {
		int i = number(v);
		// Clearing row and column i drops every edge touching the vertex, including a self-loop.
		for (int j = 0; j < _matrix.length; j++) {
			_matrix[i][j] = null;
			_matrix[j][i] = null;
		}
		_vertices[i] = null;
		// With its number gone, the vertex fails the check in number on any later call.
		v.setVertexNumber(null);
		return v.element();
	}

	public Integer removeEdge(CS16Edge<V> e) throws InvalidEdgeException {
		checkEdge(e);
		// checkEdge has just confirmed that both end numbers are set and lead to this edge's cell.
		int i = e.getFromVertex().getVertexNumber(), j = e.getToVertex().getVertexNumber();
		_matrix[i][j] = null;
		_matrix[j][i] = null;
		return e.element();
	}

	public CS16Edge<V> connectingEdge(CS16Vertex<V> v1, CS16Vertex<V> v2)
			throws InvalidVertexException, NoSuchEdgeException {
		// Both vertices are validated before the cell is read, so an empty cell means the vertices
		// are valid but not joined.
		CS16Edge<V> edge = _matrix[number(v1)][number(v2)];
		if (edge == null) {
			throw new NoSuchEdgeException("No edge connects the two vertices");
		}
		return edge;
	}

	public Iterator<CS16Edge<V>> incidentEdges(CS16Vertex<V> u) throws InvalidVertexException {
		List<CS16Edge<V>> edges = new ArrayList<>();
		// Row u holds every edge touching u; the scan costs MAX_VERTICES steps whatever u's
		// degree.
		for (CS16Edge<V> edge : _matrix[number(u)]) {
			if (edge != null) {
				edges.add(edge);
			}
		}
		return edges.iterator();
	}

	public CS16Vertex<V> opposite(CS16Vertex<V> v, CS16Edge<V> e)
			throws InvalidVertexException, InvalidEdgeException, NoSuchVertexException {
		// Called for its check alone: it throws if v is not a vertex of this graph.
		number(v);
		checkEdge(e);
		// Ends are compared by identity, so v must be the very object stored as an end.
		if (v == e.getFromVertex()) {
			return e.getToVertex();
		}
		if (v == e.getToVertex()) {
			return e.getFromVertex();
		}
		throw new NoSuchVertexException("The vertex is not an end of the edge");
	}

	public List<CS16Vertex<V>> endVertices(CS16Edge<V> e) throws InvalidEdgeException {
		checkEdge(e);
		return Arrays.asList(e.getFromVertex(), e.getToVertex());
	}

	public boolean areAdjacent(CS16Vertex<V> v, CS16Vertex<V> w) throws InvalidVertexException {
		return _matrix[number(v)][number(w)] != null;
	}

	@SuppressWarnings("unchecked")
	public void clear() {
		// Generic arrays cannot be created directly, so raw arrays are assigned, which needs the
		// unchecked suppression above.
		_vertices = new CS16Vertex[Constants.MAX_VERTICES];
		_matrix = new CS16Edge[Constants.MAX_VERTICES][Constants.MAX_VERTICES];
	}

	/** The vertex's number, once it is known to be a vertex of this graph. */
	private int number(CS16Vertex<V> v) throws InvalidVertexException {
		if (v == null) {
			throw new InvalidVertexException("The vertex is null");
		}
		Integer number = v.getVertexNumber();
		// A vertex from another graph can carry a number whose slot here holds a different vertex,
		// and a removed vertex carries null; both fail here.
		if (number == null || _vertices[number] != v) {
			throw new InvalidVertexException("The vertex is not in this graph");
		}
		return number;
	}

	private void checkEdge(CS16Edge<V> e) throws InvalidEdgeException {
		if (e == null) {
			throw new InvalidEdgeException("The edge is null");
		}
		Integer i = e.getFromVertex() == null ? null : e.getFromVertex().getVertexNumber();
		Integer j = e.getToVertex() == null ? null : e.getToVertex().getVertexNumber();
		// An edge with a removed end has a null number, and an edge from another graph finds a
		// cell that is empty or holds a different edge.
		if (i == null || j == null || _matrix[i][j] != e) {
			throw new InvalidEdgeException("The edge is not in this graph");
		}
	}
}
