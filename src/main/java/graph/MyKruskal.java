/*
 * Builds a minimum spanning forest by taking edges in order of increasing weight. An edge is
 * accepted when its ends lie in different clouds, and accepting it joins those two clouds. A
 * vertex's cloud is found by following parent decorations up to a root, which is its own parent.
 * Joining two clouds sets one root's parent to the other root. After each accepted edge, the
 * visualizer receives the forest decorations and the cloud decorations.
 */
package graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import support.graph.CS16Edge;
import support.graph.CS16GraphVisualizer;
import support.graph.CS16Vertex;
import support.graph.Graph;
import support.graph.MinSpanForest;

/**
 * Kruskal's algorithm: edges are taken by increasing weight, each one that joins two clouds. A
 * cloud is a tree of parent decorations whose root is its own parent.
 */
public class MyKruskal<V> implements MinSpanForest<V> {

	public Collection<CS16Edge<V>> genMinSpanForest(Graph<V> g, CS16GraphVisualizer<V> visualizer) {
		// Each vertex gets a distinct cloud number in iteration order; the visualizer reads these
		// together with parents.
		MyDecorator<CS16Vertex<V>, Integer> clouds = new MyDecorator<>();
		MyDecorator<CS16Vertex<V>, CS16Vertex<V>> parents = new MyDecorator<>();
		MyDecorator<CS16Edge<V>, Boolean> inForest = new MyDecorator<>();
		int cloud = 0;
		for (Iterator<CS16Vertex<V>> vertices = g.vertices(); vertices.hasNext();) {
			CS16Vertex<V> vertex = vertices.next();
			clouds.setDecoration(vertex, cloud++);
			parents.setDecoration(vertex, vertex);
		}
		List<CS16Edge<V>> edges = new ArrayList<>();
		g.edges().forEachRemaining(edges::add);
		// Sorting by element puts the lightest edge first; List.sort is stable, so equal weights
		// keep the order of g.edges().
		edges.sort(Comparator.comparing(CS16Edge::element));

		Collection<CS16Edge<V>> forest = new ArrayList<>();
		for (CS16Edge<V> edge : edges) {
			List<CS16Vertex<V>> ends = g.endVertices(edge);
			CS16Vertex<V> root1 = root(parents, ends.get(0)), root2 = root(parents, ends.get(1));
			if (root1 != root2) {
				// Linking the two roots rather than the ends keeps each cloud a single tree with
				// one root.
				parents.setDecoration(root1, root2);
				forest.add(edge);
				inForest.setDecoration(edge, true);
				visualizer.addEdgeAnimation(inForest);
				visualizer.addCloudAnimation(clouds, parents);
			}
		}
		return forest;
	}

	private CS16Vertex<V> root(MyDecorator<CS16Vertex<V>, CS16Vertex<V>> parents, CS16Vertex<V> vertex) {
		while (parents.getDecoration(vertex) != vertex) {
			vertex = parents.getDecoration(vertex);
		}
		return vertex;
	}
}
