/*
 * Tests AdjacencyMatrixGraph. Removing a vertex must drop its edges and free its number for the
 * next insert. Null, removed, foreign and unrelated vertices or edges must throw the matching
 * exceptions. iterated drains an iterator into a list so that results compare with List.of.
 */
package graph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import support.graph.CS16Edge;
import support.graph.CS16Vertex;
import support.graph.InvalidEdgeException;
import support.graph.InvalidVertexException;
import support.graph.NoSuchEdgeException;
import support.graph.NoSuchVertexException;

class AdjacencyMatrixGraphTest {

	@Test
	void removingAVertexRemovesItsEdgesAndFreesItsNumber() {
		AdjacencyMatrixGraph<String> graph = new AdjacencyMatrixGraph<>();
		CS16Vertex<String> a = graph.insertVertex("a"), b = graph.insertVertex("b"), c = graph.insertVertex("c");
		CS16Edge<String> ab = graph.insertEdge(a, b, 1);
		graph.insertEdge(b, c, 2);
		CS16Edge<String> ac = graph.insertEdge(a, c, 3);

		// Removing b, number 1, deletes ab and bc, so ac is left as the only edge.
		assertEquals("b", graph.removeVertex(b));
		assertEquals(List.of(ac), iterated(graph.edges()));
		assertEquals(List.of(ac), iterated(graph.incidentEdges(c)));
		// ab's end b now has a null number, so the edge fails checkEdge.
		assertThrows(InvalidEdgeException.class, () -> graph.removeEdge(ab));
		assertThrows(InvalidVertexException.class, () -> graph.areAdjacent(a, b));

		CS16Vertex<String> d = graph.insertVertex("d");
		// d takes b's freed number 1, so vertices() lists it between a (0) and c (2).
		assertEquals(1, d.getVertexNumber());
		assertFalse(graph.areAdjacent(a, d));
		assertEquals(List.of(a, d, c), iterated(graph.vertices()));
	}

	@Test
	void nullForeignAndUnrelatedElementsAreRefused() {
		AdjacencyMatrixGraph<String> graph = new AdjacencyMatrixGraph<>();
		AdjacencyMatrixGraph<String> other = new AdjacencyMatrixGraph<>();
		CS16Vertex<String> a = graph.insertVertex("a"), b = graph.insertVertex("b"), c = graph.insertVertex("c");
		CS16Edge<String> ab = graph.insertEdge(a, b, 1);
		CS16Vertex<String> x = other.insertVertex("x");
		CS16Edge<String> xy = other.insertEdge(x, other.insertVertex("y"), 2);

		assertThrows(InvalidVertexException.class, () -> graph.areAdjacent(null, a));
		// x has number 0 in other, but graph's slot 0 holds a, so x is refused even though its
		// number is in range.
		assertThrows(InvalidVertexException.class, () -> graph.incidentEdges(x));
		assertThrows(InvalidVertexException.class, () -> graph.insertEdge(a, x, 3));
		assertThrows(InvalidEdgeException.class, () -> graph.endVertices(null));
		// graph's cell [0][1] holds ab rather than xy, so xy is refused.
		assertThrows(InvalidEdgeException.class, () -> graph.removeEdge(xy));
		// a passes the vertex check, so the foreign edge is what opposite rejects.
		assertThrows(InvalidEdgeException.class, () -> graph.opposite(a, xy));
		assertThrows(NoSuchEdgeException.class, () -> graph.connectingEdge(a, c));
		// c and ab both belong to the graph, but c is neither end of ab.
		assertThrows(NoSuchVertexException.class, () -> graph.opposite(c, ab));
		// removeEdge returns the weight the edge was inserted with.
		assertEquals(1, graph.removeEdge(ab));
		// Both vertices are still valid, but their cell is now empty.
		assertThrows(NoSuchEdgeException.class, () -> graph.connectingEdge(a, b));
	}

	private static <T> List<T> iterated(Iterator<T> iterator) {
		List<T> list = new ArrayList<>();
		iterator.forEachRemaining(list::add);
		return list;
	}
}
