package support.graph;

/**
 * Implementations are given the algorithm's decorators and redraw edge markings and cloud state
 * from them.
 */
public interface CS16GraphVisualizer<V> {

	/**
	 * Update the colors of the edges which have keys (CS16Edge objects) of
	 * edgeDecorator.
	 */
	public void addEdgeAnimation(CS16Decorator<CS16Edge<V>, Boolean> edgeDecorator);

	/**
	 * Update the "cloud" visual that may appear in the algorithms by
	 * referencing the decorators for distances and parents
	 */
	public void addCloudAnimation(CS16Decorator<CS16Vertex<V>, Integer> distances, CS16Decorator<CS16Vertex<V>, CS16Vertex<V>> parents);
}
