/* Stands in for the net.datastructures library, which no registry here serves: only what this project calls. */
package net.datastructures;

public interface PositionList<E> extends Iterable<E> {
  void addLast(E element);

  Iterable<Position<E>> positions();
}
