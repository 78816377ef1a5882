/*
 * Holds a mutable key-value pair for a heap, plus a tree position so the entry can find its own
 * node; the package-private setters each return the value they replaced.
 */
package support.graph;

import net.datastructures.Entry;
import net.datastructures.Position;

final class MyHeapEntry<K, V> implements Entry<K, V> {

  private K key;
  private V value;
  /**
   * Stays null after the two-argument constructor until setLocation assigns a position.
   */
  private Position<Entry<K, V>> position = null;

  MyHeapEntry(K kk, V vv) {
    key = kk;
    value = vv;
  }

  MyHeapEntry(K kk, V vv, Position<Entry<K, V>> pp) {
    key = kk;
    value = vv;
    position = pp;
  }

  public K getKey() {
    return key;
  }

  K setKey(K k) {
    K temp = key;
    key = k;
    return temp;
  }

  public V getValue() {
    return value;
  }

  V setValue(V v) {
    V temp = value;
    value = v;
    return temp;
  }

  Position<Entry<K, V>> getLocation() {
    return position;
  }

  Position<Entry<K, V>> setLocation(Position<Entry<K, V>> pp) {
    Position<Entry<K, V>> temp = position;
    position = pp;
    return temp;
  }

  public String toString() {
    return "(" + key + "," + value + ")";
  }

}
