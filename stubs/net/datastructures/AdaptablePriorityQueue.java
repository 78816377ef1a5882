/* Stands in for the net.datastructures library, which no registry here serves: only what this project calls. */
package net.datastructures;

public interface AdaptablePriorityQueue<K, V> {
  int size();

  boolean isEmpty();

  Entry<K, V> min();

  Entry<K, V> insert(K key, V value);

  Entry<K, V> removeMin();

  Entry<K, V> remove(Entry<K, V> entry);

  K replaceKey(Entry<K, V> entry, K key);

  V replaceValue(Entry<K, V> entry, V value);
}
