package support.graph;

import net.datastructures.CompleteBinaryTree;
import net.datastructures.EmptyTreeException;
import net.datastructures.LinkedBinaryTree;
import net.datastructures.NodeDeque;
import net.datastructures.Position;

/**
 * A specialized binary tree to support for a CompleteBinaryTree interface. Uses
 * a NodeDeque to help with last and last next methods.
 * 
 * Note: remove returns element, not node!
 */

final class MyLinkedHeapTree<E> extends LinkedBinaryTree<E>
    implements CompleteBinaryTree<E> {

  // positions that can still receive a child, next parent first
  private NodeDeque<Position<E>> _deque = new NodeDeque<Position<E>>();

  /**
   * The head of the deque is the next parent to receive a child. A parent leaves the deque once
   * its right child is filled, and every new node joins the back. For example, with root R the
   * deque is [R]; adding A makes [R,A]; adding B makes [A,B].
   */
  public Position<E> add(E element) {
    Position<E> parent = null;

    if (isEmpty()) {
      parent = addRoot(element);
    } else {
      parent = _deque.getFirst();
      if (!hasLeft(parent)) {
        parent = insertLeft(parent, element);
      } else {
        parent = insertRight(parent, element);
        _deque.removeFirst();
      }
    }
    _deque.addLast(parent);
    return parent;
  }

  /**
   * Removes the last node added, taken from the back of the deque. If that node was a right child,
   * its parent regains a free slot and returns to the front. An empty deque afterwards means the
   * removed node was the root.
   */
  public E remove() throws EmptyTreeException {
    Position<E> node = null;
    E returnValue = null;

    if (isEmpty()) {
      throw new EmptyTreeException("The tree is empty.");
    } else {
      node = _deque.removeLast();
      returnValue = node.element();
      if (_deque.isEmpty()) {
        remove(node);
        return returnValue;
      } else {
        if (isRightChild(node)) {
          _deque.addFirst(parent(node));
        }
        remove(node);
        return returnValue;
      }
    }
  }

  /**
   * The root is never a right child; any other node is one unless it is its parent's left child.
   */
  protected boolean isRightChild(Position<E> position) {
    if (isRoot(position))
      return false;
    else
      return !left(parent(position)).equals(position);
  }

  /**
   * Prints out the current status of the &#147;next parent&#148; deque, or
   * notifies user that it is empty.
   */
  protected void printStatus() {
    // getFirst throws on an empty deque, which is reported by the catch below.
    try {
      System.out.println("\n\nDeque: Size " + _deque.size() + " with next parent "
          + _deque.getFirst().toString());
      System.out.println("Last Deque: " + _deque.getFirst().toString() + " -> "
          + _deque.getLast().toString() + " [size " + _deque.size() + "]");
    } catch (Exception e) {
      System.out.println("\n\nprintStatus() failed due to an empty tree.");
    }
  }
}
