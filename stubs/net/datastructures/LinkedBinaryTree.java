/* Stands in for the net.datastructures library, which no registry here serves: only what this project calls. */
package net.datastructures;

/** A binary tree of linked nodes; a node without children is external. */
public class LinkedBinaryTree<E> implements BinaryTree<E> {
  private Node<E> root;
  protected int size; // number of nodes

  private static class Node<E> implements Position<E> {
    private E element;
    private Node<E> parent, left, right;

    Node(E element, Node<E> parent) {
      this.element = element;
      this.parent = parent;
    }

    public E element() {
      return element;
    }
  }

  private Node<E> checkPosition(Position<E> p) {
    if (!(p instanceof Node)) {
      throw new InvalidPositionException("The position is invalid");
    }
    return (Node<E>) p;
  }

  public int size() {
    return size;
  }

  public boolean isEmpty() {
    return size == 0;
  }

  public Position<E> root() {
    if (root == null) {
      throw new EmptyTreeException("The tree is empty");
    }
    return root;
  }

  public Position<E> parent(Position<E> p) {
    // The root's parent comes back as null in this stub; the library's parent throws
    // BoundaryViolationException.
    return checkPosition(p).parent;
  }

  public Position<E> left(Position<E> p) {
    // A missing child comes back as null here, where the library's left and right throw
    // BoundaryViolationException.
    return checkPosition(p).left;
  }

  public Position<E> right(Position<E> p) {
    return checkPosition(p).right;
  }

  public boolean hasLeft(Position<E> p) {
    return checkPosition(p).left != null;
  }

  public boolean hasRight(Position<E> p) {
    return checkPosition(p).right != null;
  }

  public boolean isInternal(Position<E> p) {
    return hasLeft(p) || hasRight(p);
  }

  public boolean isExternal(Position<E> p) {
    return !isInternal(p);
  }

  public boolean isRoot(Position<E> p) {
    return checkPosition(p) == root;
  }

  public E replace(Position<E> p, E element) {
    Node<E> node = checkPosition(p);
    E old = node.element;
    node.element = element;
    return old;
  }

  public Position<E> addRoot(E element) {
    // An existing root is replaced here, where the library's addRoot throws when the tree is not
    // empty.
    root = new Node<>(element, null);
    size = 1;
    return root;
  }

  public Position<E> insertLeft(Position<E> p, E element) {
    Node<E> node = checkPosition(p);
    node.left = new Node<>(element, node);
    size++;
    return node.left;
  }

  public Position<E> insertRight(Position<E> p, E element) {
    Node<E> node = checkPosition(p);
    node.right = new Node<>(element, node);
    size++;
    return node.right;
  }

  /** Removes a node with at most one child, which takes its place, and returns its element. */
  public E remove(Position<E> p) {
    Node<E> node = checkPosition(p);
    if (node.left != null && node.right != null) {
      throw new InvalidPositionException("Cannot remove a node with two children");
    }
    Node<E> child = node.left != null ? node.left : node.right;
    if (child != null) {
      child.parent = node.parent;
    }
    if (node == root) {
      root = child;
    } else if (node.parent.left == node) {
      node.parent.left = child;
    } else {
      node.parent.right = child;
    }
    size--;
    return node.element;
  }
}
