/* Stands in for the net.datastructures library, which no registry here serves: only what this project calls. */
package net.datastructures;

import java.util.Comparator;

/** Orders Comparable values by their natural order. */
public class DefaultComparator<E> implements Comparator<E> {
  @SuppressWarnings("unchecked")
  public int compare(E a, E b) {
    return ((Comparable<E>) a).compareTo(b);
  }
}
