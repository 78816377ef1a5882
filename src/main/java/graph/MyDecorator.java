/*
 * Attaches a value to each key in a HashMap, so keys match by equals and hashCode. getDecoration
 * gives null both for a missing key and for a null decoration; hasDecoration tells these apart.
 */
package graph;

import java.util.HashMap;
import java.util.Set;

import support.graph.CS16Decorator;

/** Decorations kept in a hash map. */
public class MyDecorator<K, V> implements CS16Decorator<K, V> {

	private HashMap<K, V> _decorations = new HashMap<>();

	public V getDecoration(K key) {
		return _decorations.get(key);
	}

	public void setDecoration(K key, V decoration) {
		_decorations.put(key, decoration);
	}

	public boolean hasDecoration(K key) {
		return _decorations.containsKey(key);
	}

	public V removeDecoration(K key) {
		return _decorations.remove(key);
	}

	public Set<K> getKeys() {
		return _decorations.keySet();
	}
}
