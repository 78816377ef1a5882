package support.graph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.datastructures.BoundaryViolationException;
import net.datastructures.ElementIterator;
import net.datastructures.EmptyDequeException;
import net.datastructures.InvalidPositionException;
import net.datastructures.Position;
import net.datastructures.Sequence;

/**
 * Implements a sequence by means of a doubly-linked list.  The sequence has a special type
 * of node, called SNodes, which implement the accessor interface.
 */

public class NodeSequence<E> implements Sequence<E> {

  private int _size;		// number of elements in the sequence 
  private SNode<E> _first, _last;      // first and last nodes

  /** Auxiliary array for storing positions  for array-based implementation. */
  private Position<E>[] _positions;

  /** Returns the position at the given index. */
  public Position<E> atIndex(int r) throws BoundaryViolationException {
    // Valid ranks are 0 to size()-1; the check runs before either branch so neither walk runs off
    // the list.
    checkRank(r);         // may throw boundary violation
    if (_positions != null)      //faster array-based implementation
      return _positions[r];
    else if (r <= size()/2) {     // use linked-list  implementation
      SNode<E> walk = _first;
      for (int i=0; i < r; i++)	// we begin at the front of sequence
	walk = walk.next();
      return walk;
    } else {			// else we begin at the end of sequence
      SNode<E> walk = _last;
      for (int i = size()-1; i > r; i--)
	walk = walk.prev();
      return walk;
    }
  }

  /**
     Returns the index of the given position.
     @exception InvalidPositionException if p is not a valid position.
  */
  public int indexOf(Position<E> p) throws InvalidPositionException {
    SNode<E> pos = castPosition(p);
    if (_positions != null){             //faster array-based implementation
      int index=0;
      // The array branch compares by reference with the given position.
      while((index < _positions.length) && (_positions[index] != p))
        index++;
      return(index);
    }
    else {                      // linked-list implementation
      // Counts the steps back to the first node, so the third node gives 2.
      int counter = 0;
      while (pos != _first)
      {
        counter++;
        pos = pos.prev();
      }
      return counter;
    }
  }

  /** Returns the current number of elements in the sequence. */
  public int size() { return _size; }

  /** Returns whether the sequence is empty. */
  public boolean isEmpty() { return _size == 0; }

  /** Returns the element stored at the first position. */
  public E getFirst() throws EmptyDequeException {
    checkEmpty();
    return _first.element();
  }

  /** Returns the element stored at the last position. */
  public E getLast() throws EmptyDequeException {
    checkEmpty();
    return _last.element();
  }

  /** Inserts an element at the front of the  sequence. */
  public void addFirst(E o) {
    // This node is used only when the sequence is empty; addBefore and addAfter build their own
    // node from the element.
    SNode<E> node = new SNode<E>(o, this);
    if (isEmpty()){
      posInsertOnly(node);
    }
    else{
      addBefore(_first, o);  // before the first 
    }
  }

  /** Inserts an element at the back of the sequence.*/
  @Override
  public void addLast(E o){
    SNode<E> node = new SNode<E>(o, this);
    if (isEmpty()){
      posInsertOnly(node);
    }
    else {
      addAfter(_last, o);   // after the last
    }
  }

  /** Removes and returns the first element of the sequence. */
  public E removeFirst() throws EmptyDequeException {
    // first() is null on an empty sequence, so the emptiness check comes first.
    checkEmpty();
    return remove(first());
  }

  /** Removes and returns the last element of the sequence. */
  public E removeLast() throws EmptyDequeException {
    checkEmpty();
    return remove(last());
  }

  /** Insert an element in the sequence at the given index.  */
  public void add(int r, E o) throws IndexOutOfBoundsException {
    // Rank 0 and rank size() are handled before checkRank, because size() itself is outside the
    // range checkRank accepts.
    if (r==0)                // new front element
      addFirst(o);
    else if(r == size())     // no elements are after this one
      addLast(o);
    else {                     // new element between two others
      checkRank(r);
      // Inserting after the element at r-1 leaves the new element at index r.
      addAfter(atIndex(r-1), o); // may throw BoundaryViolation
    }   
  }

  /** Returns the element stored at the given index.  */
  public E get(int r) throws IndexOutOfBoundsException {
    return atIndex(r).element();
  }

  /** Removes and returns the element stored at the given index. */
  public E remove(int r) throws IndexOutOfBoundsException {
    return remove(atIndex(r));  // may throw an exception
  }

  /** Replaces the element stored at the given index. */
  public E set(int r, E o) throws IndexOutOfBoundsException {
    // set() swaps only the stored element, so the position and its index are unchanged.
    SNode<E> node = castPosition(atIndex(r));
    E temp = node.element();
    node.setElement(o);
    return temp;     
  }

  /** Returns the first position in the sequence. */
  public Position<E> first() {
    return _first;
  }

  /** Returns the last position in the sequence. */
  public Position<E> last() {
    return _last;
  }

  /** Returns the position following the given one. */
  public Position<E> next(Position<E> p) 
    throws InvalidPositionException, BoundaryViolationException {
    SNode<E> node = castPosition(p);
    // Stepping past either end throws instead of returning null.
    if (node == _last) 
      throw new BoundaryViolationException("At last element");
    return node.next();
  }

  /** Returns the position preceding the given position. */
  public Position<E> prev(Position<E> p) 
    throws InvalidPositionException, BoundaryViolationException {
    SNode<E> node = castPosition(p);
    if (node == _first)
      throw new BoundaryViolationException("At first element");
    return node.prev();
  }                                 

  /** Inserts the given element to be afterwards in the sequence (given position) */
  public void addAfter(Position<E> p, E e) 
    throws InvalidPositionException {
    SNode<E> node = new SNode<E>(e, this);	// create a new node
    _positions = null;
    // castPosition rejects null, foreign or removed positions before any link is changed.
    SNode<E> after = castPosition(p);		
    if (after == _last) {  // if we add after the last position
      node.setNext(null);	// node will be the last node
      node.setPrev(after);
      node.setContainer(this);
      after.setNext(node);	// node goes after former last node
      _last = node;
      if (_first == null)     // node is also the first node
        _first = _last;
    } 
    else {			// if we add after some existing node  
      // after.next() must be read and relinked before after.setNext(node) overwrites it.
      node.setNext(after.next()); 
      after.next().setPrev(node);
      node.setPrev(after);
      after.setNext(node);
      node.setContainer(this);
    }
    _size++;
  }
     
  /** Inserts the given element to be before the given position */
  public void addBefore(Position<E> p, E e) 
    throws InvalidPositionException {
    SNode<E> node = new SNode<E>(e, this);	// create a new node
    _positions = null;
    SNode<E> before = castPosition(p);		
    if (before == _first) {          // if we add before the first position
      node.setPrev(null);	// node will be the first node
      node.setNext(before);
      node.setContainer(this);
      before.setPrev(node);
      _first = node;
      if (_last == null)	// node is also the last node
        _last = _first;
    } else {			// if we add before some existing node  
      // before.prev() must be used before before.setPrev(node) replaces it.
      node.setPrev(before.prev()); 
      before.prev().setNext(node);
      node.setNext(before);
      before.setPrev(node);
      node.setContainer(this);
    }
    _size++;
  }
      
  /** Removes the given position from the sequence. */
  public E remove(Position<E> p) 
    throws InvalidPositionException {
    SNode<E> node = castPosition(p);
    // Both neighbours are saved first because the unlinking below can no longer reach them through
    // the sequence.
    SNode<E> temp = node.prev();   // a temporary copy of the predecessor
    SNode<E> succ = node.next();   // a temporary copy of the successor
    _positions = null;
    E toReturn = node.element();
    
    // With no container, castPosition rejects this position afterwards with "wrong container".
    node.setContainer(null);  // allow garbage collection 
    // A null predecessor or successor means the node was at that end, so _first or _last moves
    // instead.
    if (temp != null)	// if p was not the first
      temp.setNext(succ);
    else		// p was the first
      _first = succ;
    if (succ != null)	// if p was not the last
      succ.setPrev(temp);
    else		// p was the last
      _last = temp;
    _size--;
    return toReturn;
  }

  /** Replaces the element stored at the given position. */
  public E set(Position<E> p, E e) 
    throws InvalidPositionException {
    SNode<E> node = castPosition(p);
    E temp = node.element();
    node.setElement(e);
    return temp;     
  }

  /** Returns an iterable object with the positions in the sequence. */
  public Iterable<Position<E>> positions() {
    if (_positions != null)
      return Arrays.asList(_positions);
    List<Position<E>> list = new ArrayList<Position<E>>();
    // Positions are listed front to back, matching index order.
    for (SNode<E> walk = _first; walk != null; walk = walk.next())
      list.add(walk);
    return list;
  }

  /** Returns an iterator for the sequence. */
  @Override
  public Iterator<E> iterator() {
    return new ElementIterator<E>(this);
  }

  /** 
   * Verifies that a sequence is not empty.
   *
   * @exception EmptyDequeException if the sequence is empty
   */
  private final void checkEmpty() throws EmptyDequeException {
    if (_size == 0)
      throw new EmptyDequeException("Sequence is empty");
  }
            
  /**
   * Checks whether a given index r is in the range [0,n-1].
   *
   * @param r index to check
   * @exception BoundaryViolationException if the index is out of range
   */
   
  private final void checkRank(int r)
    throws BoundaryViolationException {
    // The upper bound is exclusive: with 3 elements, ranks 0, 1 and 2 pass.
    if (r < 0 || r >= _size)
      throw new BoundaryViolationException("Rank "+r+" out of range [0.."+_size+")");
  }
                                          
  /**
     Verifies that a position is valid.
     @exception InvalidPositionException if the position is invalid
  */
  private final SNode<E> castPosition(Position<E> p)
    throws InvalidPositionException {
    if (p == null)
      throw new InvalidPositionException("null accessor");
    SNode<E> node;
    try {
      node = (SNode<E>) p;
    }
    catch (ClassCastException e) {
      throw new InvalidPositionException("Wrong class "+p.getClass());
    }
    // A node belongs to exactly one sequence; positions from another sequence, or removed ones,
    // are refused here.
    if (node.container() != this)
      throw new InvalidPositionException("wrong container");
    return node;
  }
                                          
  /**
   * Sets the size to 1 outright, so it must only be called on an empty sequence.
   */
  private void posInsertOnly(Position<E> p) throws InvalidPositionException {
    try{
      SNode<E> node = (SNode<E>) p;
      _first = node;
      _last = node;
      _size = 1;
      node.setContainer(this);
      node.setPrev(null);
      node.setNext(null);
      _positions = null;
    }catch (ClassCastException e) {
      throw new InvalidPositionException("Wrong class "+p.getClass());
    }
  }

  /**
   * Basic implementation of a sequence node. 
   */

  private static class SNode<E> implements Position<E> {
 
    private SNode<E> _next; //reference to the next node in the list
    /**
     * Only the sequence's own methods set the links; both stay null for a lone node.
     */
    private SNode<E> _prev = null;
    /**
     * This back reference is what castPosition checks to tie a position to its sequence.
     */
    private NodeSequence<E> _cont; //container sequence for this position
    private E _elt;              //element stored at this position
            
    /** Constructor. */
    public SNode(E e, NodeSequence<E> c) {
      _next = null;
      _cont = c;
      _elt = e;
    }        
                
    /** Returns the element stored at the node.
        @return element stored at the node */
    public final E element() { return _elt; }
   
    /** Returns the next node in the list 
     @return next node */
    final SNode<E> next() { return _next; }

    /**
       Returns the previous node in the list
       @return previous node
     */
    final SNode<E> prev() { return _prev; }
                
    /** Sets the next node of the list.
     *
     * @param n the new next node
     */
    private final void setNext(SNode<E> n) {
      _next = n;
    }
                        
    private final void setPrev(SNode<E> n) {
      _prev = n;
    }

    /** Sets the element stored at the node.
        @param o the new element */
    protected final void setElement(E o) {
      _elt = o;
    }

    /** Returns the container of the list.
        @return the list */
    final NodeSequence<E> container() {
      return _cont;
    }
     
    /** Sets the container of the list.
        @param c the new container */
    final void setContainer(NodeSequence<E> c) {
      _cont = c;
    }
  }//SNode
  
}//NodeSequence
