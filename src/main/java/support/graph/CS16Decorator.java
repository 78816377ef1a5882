package support.graph;

import java.util.Set;

/**
 * An interface for storing decorations (key-value pairs) associated with the
 * various elements of a graph (i. e., edges and vertices).
 */
public interface CS16Decorator<K, V> {

	/**
	 * Returns the decoration V mapped to the key, K
	 * 
	 * @param key
	 *            The key associated with the desired decoration
	 * @return The decoration associated with key or null if it does not exist
	 */
	public V getDecoration(K key);

	/**
	 * Adds the given decoration and its key to the decorations
	 * 
	 * @param key
	 *            The key for the given decoration
	 * @param decoration
	 *            The decoration to be added/mapped with the given key
	 */
	public void setDecoration(K key, V decoration);

	/**
	 * Checks to see if the key exists for the given decorations
	 * 
	 * @param key
	 *            The key to check for
	 * @return True iff there is a decoration associated with the given key
	 */
	public boolean hasDecoration(K key);

	/**
	 * Removes the decoration associated with the given key, and returns the
	 * decoration removed
	 * 
	 * @param key
	 *            The key to remove
	 * @return The decoration associated with the given key, or null if no such
	 *         decoration exists
	 */
	public V removeDecoration(K key);

	/**
	 * Returns a Set containing the keys used in this decoration
	 * 
	 * @return A Set containing the keys used in this decoration
	 */
	public Set<K> getKeys();
}
