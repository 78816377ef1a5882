package support.heap;

import net.datastructures.AdaptablePriorityQueue;
import net.datastructures.CompleteBinaryTree;

/**
 * Heaps loaded by HeapVizFX must implement this so their tree can be drawn.
 */
public interface HeapWrapper<K, V> extends AdaptablePriorityQueue<K, V> {
	
	/**
	 * Returns a reference to the underlying tree representation of a heap.
	 * 
	 * Useful for dynamically visualizing heaps.
	 */
	public CompleteBinaryTree getTree();

}
