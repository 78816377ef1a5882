package support.graph;

import java.util.Collection;

/**
 * Implementations build the forest from g and report their steps through v.
 */
public interface MinSpanForest<V> {

  /**
   * Creates and returns a spanning forest of the graph.
   * 
   * @param g
   *          the graph that we want a min spanning forest of
   * @param v
   *          the visualizer used to show the algorithm
   * @return Collection of edges that constitute the min spanning forest
   */
  public Collection<CS16Edge<V>> genMinSpanForest(Graph<V> g, CS16GraphVisualizer<V> v);

}
