/*
 * Builds a minimum spanning forest by repeatedly removing the vertex with the lowest key from an
 * adaptable heap. It then lowers the keys of that vertex's unreached neighbours. Every vertex
 * starts with key Integer.MAX_VALUE, so a vertex that leaves the heap with no recorded edge begins
 * a new tree. waiting holds each unreached vertex's heap entry, and a vertex counts as reached
 * once that entry is removed. cheapest holds the edge that set a vertex's current key.
 */
package graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import net.datastructures.DefaultComparator;
import net.datastructures.Entry;

import support.graph.CS16AdaptableHeapPriorityQueue;
import support.graph.CS16Edge;
import support.graph.CS16GraphVisualizer;
import support.graph.CS16Vertex;
import support.graph.Graph;
import support.graph.MinSpanForest;

/**
 * The Prim-Jarnik algorithm: each vertex not reached yet waits in the heap, keyed by the weight of
 * the cheapest edge that would reach it. A vertex that no edge reaches starts a new tree.
 */
public class MyPrimJarnik<V> implements MinSpanForest<V> {

	public Collection<CS16Edge<V>> genMinSpanForest(Graph<V> g, CS16GraphVisualizer<V> visualizer) {
		CS16AdaptableHeapPriorityQueue<Integer, CS16Vertex<V>> heap =
				new CS16AdaptableHeapPriorityQueue<>(new DefaultComparator<Integer>());
		MyDecorator<CS16Vertex<V>, Entry<Integer, CS16Vertex<V>>> waiting = new MyDecorator<>();
		MyDecorator<CS16Vertex<V>, CS16Edge<V>> cheapest = new MyDecorator<>();
		MyDecorator<CS16Edge<V>, Boolean> inForest = new MyDecorator<>();
		for (Iterator<CS16Vertex<V>> vertices = g.vertices(); vertices.hasNext();) {
			CS16Vertex<V> vertex = vertices.next();
			waiting.setDecoration(vertex, heap.insert(Integer.MAX_VALUE, vertex));
		}

		Collection<CS16Edge<V>> forest = new ArrayList<>();
		while (!heap.isEmpty()) {
			CS16Vertex<V> vertex = heap.removeMin().getValue();
			// Dropping the entry marks the vertex reached, so edges that lead back to it are later
			// skipped.
			waiting.removeDecoration(vertex);
			CS16Edge<V> reachedBy = cheapest.getDecoration(vertex);
			if (reachedBy != null) {
				forest.add(reachedBy);
				inForest.setDecoration(reachedBy, true);
			}
			visualizer.addEdgeAnimation(inForest);
			for (Iterator<CS16Edge<V>> edges = g.incidentEdges(vertex); edges.hasNext();) {
				CS16Edge<V> edge = edges.next();
				Entry<Integer, CS16Vertex<V>> entry = waiting.getDecoration(g.opposite(vertex, edge));
				// A key is lowered only by a strictly lighter edge; an edge weighing
				// Integer.MAX_VALUE never lowers the start key, so that neighbour still starts its
				// own tree.
				if (entry != null && edge.element() < entry.getKey()) {
					heap.replaceKey(entry, edge.element());
					cheapest.setDecoration(entry.getValue(), edge);
				}
			}
		}
		return forest;
	}
}
