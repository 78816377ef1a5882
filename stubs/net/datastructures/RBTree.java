/* Stands in for the net.datastructures library, which no registry here serves: only what this project calls. */
package net.datastructures;

import java.util.Comparator;

/**
 * A binary search tree with its entries in internal nodes, each of which has two children; the
 * leaves are empty. The red-black rebalancing is left out: no caller can observe it.
 */
public class RBTree<K, V> extends LinkedBinaryTree<Entry<K, V>> {
  protected Comparator<K> C;
  private int numEntries;

  protected static class BSTEntry<K, V> implements Entry<K, V> {
    private K key;
    private V value;
    private Position<Entry<K, V>> pos;

    BSTEntry(K key, V value, Position<Entry<K, V>> pos) {
      this.key = key;
      this.value = value;
      this.pos = pos;
    }

    public K getKey() {
      return key;
    }

    public V getValue() {
      return value;
    }

    public Position<Entry<K, V>> position() {
      return pos;
    }
  }

  public RBTree(Comparator<K> comparator) {
    C = comparator;
    addRoot(null);
  }

  @Override
  public int size() {
    return numEntries;
  }

  @Override
  public boolean isEmpty() {
    return numEntries == 0;
  }

  /** Returns an entry with the key, or null if there is none. */
  public Entry<K, V> find(K key) {
    Position<Entry<K, V>> p = root();
    while (isInternal(p)) {
      int comparison = C.compare(key, p.element().getKey());
      if (comparison == 0) {
        return p.element();
      }
      p = comparison < 0 ? left(p) : right(p);
    }
    return null;
  }

  public Entry<K, V> insert(K key, V value) {
    Position<Entry<K, V>> p = root();
    while (isInternal(p)) { // an equal key goes right
      p = C.compare(key, p.element().getKey()) < 0 ? left(p) : right(p);
    }
    BSTEntry<K, V> entry = new BSTEntry<>(key, value, p);
    replace(p, entry);
    insertLeft(p, null);
    insertRight(p, null);
    numEntries++;
    return entry;
  }

  public Entry<K, V> remove(Entry<K, V> entry) {
    if (!(entry instanceof BSTEntry)) {
      throw new InvalidEntryException("The entry is invalid");
    }
    Position<Entry<K, V>> p = ((BSTEntry<K, V>) entry).position();
    Position<Entry<K, V>> leaf;
    if (isExternal(left(p))) {
      leaf = left(p);
    } else if (isExternal(right(p))) {
      leaf = right(p);
    } else { // the successor's entry moves up into p
      Position<Entry<K, V>> successor = right(p);
      while (isInternal(left(successor))) {
        successor = left(successor);
      }
      BSTEntry<K, V> moved = (BSTEntry<K, V>) successor.element();
      replace(p, moved);
      moved.pos = p;
      leaf = left(successor);
    }
    Position<Entry<K, V>> above = parent(leaf);
    remove(leaf);
    remove(above);
    numEntries--;
    return entry;
  }
}
