package support.convexhull;

import java.util.Comparator;
import java.util.Iterator;

import net.datastructures.BoundaryViolationException;
import net.datastructures.Entry;
import net.datastructures.InvalidKeyException;
import net.datastructures.InvalidPositionException;
import net.datastructures.NodePositionList;
import net.datastructures.Position;
import net.datastructures.PositionList;
import net.datastructures.RBTree;

/**
 * A red-black tree whose after/before lookups wrap around: the entry after
 * the last one is the first, and the entry before the first one is the last.
 * Keys that are not in the tree can also be used to find their closest
 * neighbouring entries.
 */
public class CircularTree<K,V> extends RBTree<K,V>{
	
	/**
	 * Placeholder entry used as a boundary violation marker, returned when
	 * a lookup runs before the first or after the last entry of the tree.
	 */
	private static class InvalidEntry<K,V> implements Entry<K,V> {

		/**
		 * The sentinel has a null key and value. Callers detect it by identity, not by its
		 * contents.
		 */
		public K getKey() {
			return null;
		}

		public V getValue() {
			return null;
		}
	}

	/**
	 *  Implements a position interface in order to run test to determine whether 
	 *  or not a returns points to the boundary violation position needed to find
	 *  the first or last item in the tree.
	 */
	private static class InvalidPosition<E> implements Position<E> {
		/** Generic element used to hold */
		E elem;
		
		/** Creates position from given element. */
		public InvalidPosition(E elem) {
			this.elem = elem;
		}

		/** returns the element held within the given position. */
		public E element() {
			return elem;
		}
	}


	/**
	 * Creates a CircularTree using the provided comparator.
	 * 
	 * @param comparator
	 *            The comparator used to compare the keys of the entries.
	 */
	public CircularTree(Comparator<K> comparator)  {
		
		// An absent comparator only prints a warning; construction still succeeds.
		super(comparator);
		
		//make sure we're providing a valid comparator - warn client if not
	      if (comparator == null) { 
	    	 System.out.println("You've passed in a null comparator to your CircularTree. "
	    			 +"This may result in issues with the ordering of your points."); 
	      }
	}

	/** Boundary violation marking a lookup past the first or last entry. */
	public static InvalidEntry BOUNDARY_VIOLATION = new InvalidEntry();
	
	/** Position used to hold boundary violation so .position() can be used.*/
	private static InvalidPosition BV = new InvalidPosition(BOUNDARY_VIOLATION);


	/**
	 * Returns the entry found for the key or, if the key is not in the tree,
	 * the closest entry before it (BOUNDARY_VIOLATION if there is none).
	 */
	private  Entry<K,V> closestBefore(K key) throws InvalidKeyException {
		
	    // The key must implement Comparable, even though the ordering comes from the tree's
	    // comparator.
	    if (key == null || !(key instanceof Comparable))//make sure the key is comparable
	        throw new InvalidKeyException("This key is inappropriate for this structure's comparator");

	    if (isEmpty())
	      return (Entry<K,V>) BOUNDARY_VIOLATION;
		
	    // The search ends on either the internal node holding the key or the leaf where the key
	    // would be inserted.
	    Position up = findInSubtree(key, root());
	    
	    // This is null only when the tree has no root position.
	    if (up == null) {
	    	System.out.println("Warning: Your key was not found in the circular tree!");
	      return null;
	    } 
	    else {
	    
	      if (isInternal(up)) {// is the found node internal, then yes!
	        return (Entry<K,V>) up.element();
	      }
	      
	      // A leaf left of the minimum means the key is below every entry, so there is no
	      // predecessor; the public before wraps to last().
	      if (up == left(((BSTEntry)first()).position()))//is it the smallest element?
	    	  return (Entry<K,V>) BOUNDARY_VIOLATION;
	    
	      // A leaf's in-order predecessor is the nearest ancestor it lies to the right of.
	      return (Entry<K,V>) before(up).element();
	    } 
	}

	/**
	 * Returns the entry found for the key or, if the key is not in the tree,
	 * the closest entry after it (BOUNDARY_VIOLATION if there is none).
	 */
	private Entry<K,V> closestAfter(K key) throws InvalidKeyException {
		
	    if (key == null || !(key instanceof Comparable))//make sure the key is comparable
	        throw new InvalidKeyException("This key is inappropriate for this structure's comparator");

	    if (isEmpty())
	      return (Entry<K,V>) BOUNDARY_VIOLATION;
		
	    Position up = findInSubtree(key, root());
	    
	    if (up == null) {
	    	System.out.println("Warning: Your key was not found in the circular tree!");
	      return null;
	    } 
	    else {
	    
	      if (isInternal(up)) {// is the found node internal, then yes!
	        return (Entry<K,V>) up.element();
	      }
	      // A leaf right of the maximum means the key is above every entry; the public after wraps
	      // to first().
	      if (up == right(((BSTEntry)last()).position()))//is it the largest element?

	        return (Entry<K,V>) BOUNDARY_VIOLATION;
	    
	      return (Entry<K,V>) after(up).element();
	    } 
	}


	/**
	 * Method returns the next item in the tree after the value passed in.
	 * 
	 * @param pos Position passed in to be searched for in relation to the next
	 * item in the structure.
	 * 
	 * @return the next position, or BV if pos holds the last entry
	 * @throws BoundaryViolationException
	 */
	private Position<Entry<K, V>> after(Position<Entry<K, V>> pos) 
		throws BoundaryViolationException {

		if(pos == null) {
			System.out.println("You can't get the position after a null position");
			return null;
		}

		// For a leaf, the successor is the first ancestor whose left subtree contains the leaf.
		if (isExternal(pos)) {
			if (pos == root())
				throw new BoundaryViolationException("Empty tree"); // special case of empty tree
			if (left(parent(pos)) == pos)
				return parent(pos);

			boolean foundOne = false;
			while (!foundOne) {
				pos = parent(pos);
	
				if (left(parent(pos)) == pos)
					foundOne = true;
	
				if (pos == root())
					throw new BoundaryViolationException("Empty tree");
			}
			return parent(pos);
		} 
		else {
			// An internal node with a non-empty right subtree has as its successor the leftmost
			// internal node of that subtree.
			if (hasRight(pos) && !isExternal(right(pos))) {
				Position<Entry<K, V>> temp = right(pos);
				while (!isExternal(left(temp)))
					temp = left(temp);
				return temp;
			} 
			else {
				
				// A root with no right subtree holds the last entry, so BV is returned and callers
				// wrap around.
				if(this.isRoot(pos)) {
					return (Position<Entry<K, V>>) BV;
				}
				else if (left(parent(pos)) == pos) {
					return parent(pos);
				} 
				else {
					// Climb until pos is a left child; its parent is the successor. Reaching the
					// root means pos held the last entry.
					while (left(parent(pos)) != pos) {
						pos = parent(pos);
						if (pos == root())
							return (Position<Entry<K, V>>) BV;
					}
					return parent(pos);
				}
			}
		}
	}

	/**
	 * Method returns the value previous to the given position in the search 
	 * tree.
	 * 
	 * @throws BoundaryViolationException
	 */
	private Position<Entry<K, V>> before(Position<Entry<K, V>> pos) 
		throws BoundaryViolationException {

		if(pos == null) {
			System.out.println("You can't get the position after a null position");
			return null;
		}

		if (isExternal(pos)) {
			if (pos == root())
				throw new BoundaryViolationException("Empty tree"); // special case of empty tree

			if (right(parent(pos)) == pos)
				return parent(pos);

			boolean foundOne = false;
			while (!foundOne) {
				pos = parent(pos);

				if (right(parent(pos)) == pos)
					foundOne = true;

				if (pos == root())
					throw new BoundaryViolationException("Empty tree");
			}
			return parent(pos);
		} 
		else {
			// This mirrors after: the predecessor is the rightmost internal node of the left
			// subtree.
			if (hasLeft(pos) && !isExternal(left(pos))) {
				Position<Entry<K, V>> temp = left(pos);
				while (!isExternal(right(temp)))
					temp = right(temp);
				return temp;
			} 
			else {
				
				if(isRoot(pos)) 
					return (Position<Entry<K, V>>) BV;
				else if (right(parent(pos)) == pos) 
					return parent(pos);
				else {
					// Climb until pos is a right child; reaching the root means pos held the first
					// entry.
					while (right(parent(pos)) != pos) {
						pos = parent(pos);
						if (pos == root())
							return (Position<Entry<K, V>>) BV;
					}
					return parent(pos);
				}
			}
		}
	}
	
	
	/**
	 * Searches the subtree rooted at pos for the key and returns the position
	 * where the search stops: the internal node holding the key, or the
	 * external node where the key would be inserted.
	 * 
	 * @return the position found, or null if pos is null
	 */
	private Position<Entry<K, V>> findInSubtree (K key, Position<Entry<K, V>> pos)
		throws InvalidKeyException {
		if (pos == null){ //can happen from empty to indicate that position points to null
			return null;
		}
		// An external starting position, such as an empty tree's root, is returned unchanged.
		boolean found = isExternal(pos);
		
		while (!found) {
			K posKey = pos.element().getKey();
			int comparison = C.compare(key, posKey);//compare to current position in tree
			if (comparison == 0) {
				found = true; //found it!
			} // end if comparison
			else if (comparison < 0) { // key is less. Recur on left subtree
				pos = left(pos);
			}
			else { // key is greater. Recur on right subtree
				pos = right(pos);
			} // end if comparison
			// Stopping at a leaf guarantees the result is either the matching node or an insertion
			// leaf.
			if (isExternal(pos)) {
				found = true;
			}
		} // end while
		
		return pos; //if found, it will be the position of the key
	}
	
	/**
	 * Method returns the entry with the smallest key.
	 * 
	 * @return the first entry, or BOUNDARY_VIOLATION if the tree is empty.
	 */
	public Entry<K, V> first() {

        // start at the root
        Position<Entry<K, V>> currentNode = root();
        // This stays BOUNDARY_VIOLATION when the root is external, i.e. the tree is empty.
        Entry<K, V> minimum = (Entry<K, V>) BOUNDARY_VIOLATION;

        while (!isExternal(currentNode)) {//while it isn't a leaf
	            // Each internal node is recorded before stepping left, so the last one recorded is
	            // the leftmost.
	            minimum=currentNode.element();//move to leftmost node

	            currentNode = left(currentNode);
        }
        
        return minimum;
	}

	/**
	 * Method returns the entry with the largest key.
	 * 
	 * @return the last entry, or BOUNDARY_VIOLATION if the tree is empty.
	 */
	public Entry<K, V> last() {
        Position<Entry<K, V>> currentNode = root();
        // This stays BOUNDARY_VIOLATION for an empty tree.
        Entry<K, V> maximum = (Entry<K, V>) BOUNDARY_VIOLATION;
        while (!isExternal(currentNode)) {// we are looking for the rightmost node
            		maximum=currentNode.element();//move to rightmost node
            
            currentNode = right(currentNode);
        }
        
	    return maximum;
	}
	
	/**
	 * Inserts an entry with the given key and value into the sorted set.  This
	 * will preserve which exist in the structure, and also will not delete any.
	 * 
	 * @param key The key in the inserted entry.
	 * @param value The value in the inserted entry.
	 * @return The entry added to the tree.
	 */
	public Entry<K, V> insert(K key, V value) {
		return super.insert(key, value);
	}
	
	/**
	 * Returns an Iterator passing through all entries in the tree in order, from the least 
	 * to the greatest (in accordance with the comparator given when this tree was created).
	 */
	public Iterator<Entry<K,V>> iterator(){
	//now use inorder traversal for the positions
	PositionList<Position<Entry<K,V>>> positions = new NodePositionList<Position<Entry<K,V>>>();
	// Leaves are skipped by inorderPositions, so an empty tree yields an empty iterator.
	if (size != 0) //nonempty tree
	  inorderPositions(root(), positions);
	//return an iterator of positions
	PositionList<Entry<K,V>> entries = new NodePositionList<Entry<K,V>>();
	// Entries are copied into a list built now, so the iterator walks this snapshot, not the live
	// tree.
	for (Position<Entry<K,V>> pos: positions)
		entries.addLast(pos.element());
	return entries.iterator();	
	}
	
	/**
	 * Utility used to fill posList with the positions of all internal nodes
	 * of the subtree rooted at pos, listed in an in-order traversal.
	 */
	protected void inorderPositions (Position<Entry<K,V>> pos, PositionList<Position<Entry<K,V>>> posList)
		throws InvalidPositionException{
	if (hasLeft(pos) && isInternal(left(pos)))
		inorderPositions(left(pos),posList);
	if (isInternal(pos)) posList.addLast(pos);
	if (hasRight(pos) && isInternal(right(pos)))
		inorderPositions(right(pos),posList);
	}
	
	
	/**
	 * Method returns an entry after a given entry in a tree.
	 * 
	 * @param entry
	 *            An entry to look for.
	 * @return Entry after the given Entry.
	 */
	public Entry<K, V> after(Entry<K, V> entry) {
		Position<Entry<K, V>> temp = getPosition(entry);
		Entry<K, V> ret = after(temp).element();//get the entry!
		// Wrap-around: the entry after the last one is the first.
		if(ret == BOUNDARY_VIOLATION)//if it's a boundary violation, 
			return first();//return the first element in the structure
		return ret;
	}

	/**
	 * Method returns an entry before a given entry in a tree.
	 * 
	 * @param entry
	 *            An entry to look for.
	 * @return Entry before the given Entry.
	 */
	public Entry<K, V> before(Entry<K, V> entry) {

		Position<Entry<K, V>> temp = getPosition(entry);

		Entry<K, V> ret = before(temp).element();
		// Wrap-around: the entry before the first one is the last.
		if(ret == BOUNDARY_VIOLATION)
			return last();
		return ret;
	}
	
	
	/**
	 * With keys 10, 20, 30: after(20)=30, after(30)=10, after(25)=30 and after(35)=10. On an empty
	 * tree it returns BOUNDARY_VIOLATION.
	 */
	public Entry<K, V> after(K key) {
		Entry<K,V> previous = find(key);
		
		if(previous == null) {
		Entry<K,V> closestAfter = closestAfter(key);
		if (closestAfter == BOUNDARY_VIOLATION)
        	return this.first();
		else 
			return closestAfter;
		}
		else {
			return after(previous);
		}
	}

	/**
	 * With keys 10, 20, 30: before(20)=10, before(10)=30, before(25)=20 and before(5)=30.
	 */
	public Entry<K, V> before(K key) {
		Entry<K,V> previous = find(key);
		
		if(previous == null) {
		Entry<K,V> closestBefore=closestBefore(key);
		if (closestBefore == BOUNDARY_VIOLATION)
        	return this.last();
		else 
			return closestBefore;
		}
		else {
			return before(previous);
		}
	}
	
	/**
	 * Method returns the position of the given entry, or BV for a null or
	 * boundary violation entry.
	 */
	private Position<Entry<K, V>> getPosition(Entry<K, V> e) {
		// Both null and the sentinel map to the BV position.
		if(e == null || e == BOUNDARY_VIOLATION) {
			return (Position<Entry<K, V>>) BV;
		}
		// The cast requires an entry taken from this tree.
		return ((BSTEntry<K, V>) e).position();
	}
}
