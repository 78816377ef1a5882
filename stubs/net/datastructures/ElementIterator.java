/* Stands in for the net.datastructures library, which no registry here serves: only what this project calls. */
package net.datastructures;

import java.util.Iterator;

/** Iterates the elements of a list's positions, front to back. */
public class ElementIterator<E> implements Iterator<E> {
  private final Iterator<Position<E>> positions;

  public ElementIterator(PositionList<E> list) {
    positions = list.positions().iterator();
  }

  public boolean hasNext() {
    return positions.hasNext();
  }

  public E next() {
    return positions.next().element();
  }
}
