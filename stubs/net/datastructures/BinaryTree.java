/* Stands in for the net.datastructures library, which no registry here serves: only what this project calls. */
package net.datastructures;

public interface BinaryTree<E> {
  Position<E> root();

  Position<E> parent(Position<E> p);

  Position<E> left(Position<E> p);

  Position<E> right(Position<E> p);

  boolean hasLeft(Position<E> p);

  boolean hasRight(Position<E> p);

  boolean isInternal(Position<E> p);

  boolean isExternal(Position<E> p);

  boolean isRoot(Position<E> p);

  int size();

  boolean isEmpty();

  E replace(Position<E> p, E element);
}
