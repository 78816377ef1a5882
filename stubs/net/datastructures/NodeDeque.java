/* Stands in for the net.datastructures library, which no registry here serves: only what this project calls. */
package net.datastructures;

import java.util.ArrayDeque;

/** The JDK's deque does the work: size, isEmpty, getFirst, getLast, addFirst, addLast, removeFirst, removeLast. */
public class NodeDeque<E> extends ArrayDeque<E> {
}
