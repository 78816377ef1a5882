package support.graph;

import java.util.Comparator;

import net.datastructures.CompleteBinaryTree;
import net.datastructures.EmptyPriorityQueueException;
import net.datastructures.Entry;
import net.datastructures.InvalidEntryException;
import net.datastructures.InvalidKeyException;
import net.datastructures.Position;

import support.heap.HeapWrapper;

/**
 * CS16AdaptableHeapPriorityQueue is a heap-based priority queue supporting
 * efficient remove(e), replaceKey(e,k), and replaceValue(e,v)
 * operations, where e refers to the Entry instance returned on
 * insertion.
 */

public final class CS16AdaptableHeapPriorityQueue<K extends Comparable<K>, V> implements HeapWrapper<K, V> {
    /**
     * Every element stored here is a MyHeapEntry whose saved location must match the position that
     * holds it; swap and replaceEntry keep the two in step.
     */
    private CompleteBinaryTree<Entry<K, V>> heap; // heap tree of entries
    private Comparator<K> comp; // orders the keys

    /**
     * Constructor for a CS16AdaptableHeapPriorityQueue whose keys are ordered by the comparator.
     */
    public CS16AdaptableHeapPriorityQueue(Comparator<K> comparator) {
        heap = new MyLinkedHeapTree<Entry<K,V>>();
        comp = comparator;
    }

    /** Returns the underlying tree */
    public CompleteBinaryTree<Entry<K, V>> getTree() {
        return this.heap;
    }

    /** Returns the number of entries in the priority queue. */
    public int size() {
        return heap.size();
    }

    /** Returns true if priority queue is empty, false otherwise */
    public boolean isEmpty() {
        return (heap.size() == 0);
    }

    /**
     * Returns the minimum entry in the priority queue.
     * 
     * @exception EmptyPriorityQueueException
     *                if queue is empty.
     */
    public Entry<K, V> min() throws EmptyPriorityQueueException {
        if (isEmpty()) throw new EmptyPriorityQueueException("Priority queue is empty");
        return heap.root().element();
    }

    /**
     * Inserts a new entry into the priority queue.
     * 
     * @exception InvalidKeyException
     *                   if key is null.
     */
    public Entry<K, V> insert(K key, V value) throws InvalidKeyException {
        checkKey(key);
        MyHeapEntry<K,V> entry = new MyHeapEntry<K,V>(key, value);
        // The location is set before bubbling so it is already right if the new entry does not
        // move; swap updates it for every move after that.
        Position z = heap.add(entry);
        entry.setLocation(z);
        upHeap(z);
	return entry;
    }

    /**
     * Removes entrie with minimum key from the priority queue.
     * 
     * @exception EmptyPriorityQueueException
     *                if queue is empty.
     */
    public Entry<K, V> removeMin() throws EmptyPriorityQueueException {
        if (isEmpty()) throw new EmptyPriorityQueueException("Priority queue is empty");
        Entry<K,V> min = heap.root().element();
        return remove(min);
    }

    /**
     * Removes the given entry from the priority queue.
     * 
     * @param e
     *            is the entry to be removed.
     */
    public Entry<K, V> remove(Entry<K, V> e) throws InvalidEntryException {
        MyHeapEntry<K,V> entry = checkEntry(e);
        Position z = entry.getLocation();
        // With a single entry, the last node is the entry itself, so removing it empties the heap
        // and no entry needs to be moved into its place.
        if (size() == 1){
            return heap.remove();
        }
        else {
            // The last node's entry fills the hole at z, unless the entry was the last node's own.
            // Its key may be smaller than the new parent or larger than a child, so both passes
            // run, and at most one of them moves it.
            MyHeapEntry<K,V> last = (MyHeapEntry<K,V>)heap.remove();
            if (last != entry) {
                replaceEntry(z, last);
                upHeap(z);
                downHeap(z);
            }
        }
        entry.setLocation(null);
        return entry;
    }

    /**
     * Replaces the key of an entry.
     * 
     * @param e
     *            is the entry whose key is to be replaced.
     * @param key
     *            is the key to replace.
     * 
     * @exception InvalidKeyException
     *                if key is null.
     */
    public K replaceKey(Entry<K, V> e, K key) throws InvalidEntryException {
        checkKey(key);
        MyHeapEntry<K,V> entry = checkEntry(e);
        Position z = entry.getLocation();
        K old = entry.setKey(key);

        // A new key can move the entry either way, so both passes run; only the one that applies
        // will swap anything.
        upHeap(z);
        downHeap(z);
        return old;
    }

    /**
     * Replaces the value of an entry.
     * 
     * @param e
     *            is the entry whose value is to be replaced.
     * @param value
     *            is the value to replace.
     * 
     */
    public V replaceValue(Entry<K, V> e, V value) throws InvalidEntryException {
        MyHeapEntry<K,V> entry = checkEntry(e);
        // Values play no part in ordering, so no bubbling is needed.
        return entry.setValue(value);
    }

    /** Does the key have a valid type? (i.e. does it compare with itself). */
    private void checkKey(K key) throws InvalidKeyException {
        // Comparing the key with itself rejects keys the comparator cannot compare. The null check's
        // exception is caught below as well, so callers always get the message "Invalid key".
        try {
            if (key == null) {
                throw new InvalidKeyException("Null key");
            }
            comp.compare(key, key);
            return;
        }
        catch (Exception e) {
            throw new InvalidKeyException("Invalid key");
        }
    }

    /** Does the entry exist and is it castable to a MyHeapEntry object? */
    private MyHeapEntry<K, V> checkEntry(Entry<K, V> entry) throws InvalidEntryException {
        // Only MyHeapEntry instances pass; any other Entry implementation is rejected.
        if (entry == null || !(entry instanceof MyHeapEntry<?,?>)){
            throw new InvalidEntryException("Invalid entry");
        }
        else {
            return (MyHeapEntry<K,V>) entry;
        }
    }

    /** Perform up-heap bubbling from a particular position. */
    private void upHeap(Position<Entry<K, V>> v) {
        while(!heap.isRoot(v)){
            Position<Entry<K, V>> p = heap.parent(v);
            // Bubbling stops on equal keys, so entries with the same key are not swapped.
            if (comp.compare(p.element().getKey(), v.element().getKey()) <= 0){
                break;
            }
            swap(p,v);
            v = p;
        }
    }

    /** Perform down-heap bubbling from a particular position. */
    private void downHeap(Position<Entry<K, V>> v) {
        while (heap.isInternal(v)){
            Position<Entry<K, V>> r;
            // In a complete tree an internal node always has a left child, so with no right child
            // the left one is the only candidate. On a tie the left child is chosen.
            if (!heap.hasRight(v)){
                r = heap.left(v);
            }
            else if (comp.compare(heap.left(v).element().getKey(), heap.right(v).element().getKey()) <= 0){
                r = heap.left(v);
            }
            else {
                r = heap.right(v);
            }
            // Stop once the smaller child is no smaller than the current key.
            if (comp.compare(r.element().getKey(), v.element().getKey()) >= 0){
                break;
            }
            swap(v, r);
            v = r;
        }
    }

    private MyHeapEntry<K, V> getEntry(Position<Entry<K, V>> z) {
        return (MyHeapEntry<K, V>) z.element();
    }

    private Position<Entry<K, V>> replaceEntry(Position<Entry<K, V>> z, MyHeapEntry<K, V> e) {
        heap.replace(z, e);
        return e.setLocation(z);
    }

    /**
     * Entries trade places while the positions stay fixed, so after a swap the moving entry sits
     * at the other position, and both entries' saved locations are reset.
     */
    private void swap(Position<Entry<K, V>> i, Position<Entry<K, V>> j) {
        Entry<K,V> e = i.element();
        heap.replace(i, j.element());
        heap.replace(j, e);
        getEntry(i).setLocation(i);
        getEntry(j).setLocation(j);
    }

}
