/* Stands in for the net.datastructures library, which no registry here serves: only what this project calls. */
package net.datastructures;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NodePositionList<E> implements PositionList<E> {
  private final List<Position<E>> nodes = new ArrayList<>();

  public void addLast(E element) {
    nodes.add(() -> element);
  }

  public Iterable<Position<E>> positions() {
    return new ArrayList<>(nodes);
  }

  public Iterator<E> iterator() {
    return new ElementIterator<>(this);
  }
}
