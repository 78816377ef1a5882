/* Stands in for the net.datastructures library, which no registry here serves: only what this project calls. */
package net.datastructures;

public interface CompleteBinaryTree<E> extends BinaryTree<E> {
  /** Adds a node holding the element as the new last node and returns it. */
  Position<E> add(E element);

  /** Removes the last node and returns its element. */
  E remove();
}
