/*
 * Exercises NodeSequence's index-based and position-based operations together on one small
 * sequence, reading its contents back by iteration. It then checks that a removed position, an
 * index past the end and a step past the last element are refused with the library's exceptions.
 */
package support.graph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import net.datastructures.BoundaryViolationException;
import net.datastructures.InvalidPositionException;
import net.datastructures.Position;
import org.junit.jupiter.api.Test;

class NodeSequenceTest {

    private static List<String> elements(NodeSequence<String> sequence) {
        List<String> list = new ArrayList<>();
        sequence.forEach(list::add);
        return list;
    }

    @Test
    void positionalOperations() {
        NodeSequence<String> sequence = new NodeSequence<>();
        sequence.addLast("b");
        sequence.addFirst("a");
        sequence.addLast("d");
        // Index 2 of a, b, d is where d sits, so c goes in before d.
        sequence.add(2, "c");
        assertEquals(List.of("a", "b", "c", "d"), elements(sequence));

        Position<String> c = sequence.atIndex(2);
        // The position stays usable after later inserts and reports its current index.
        assertEquals(2, sequence.indexOf(c));
        assertEquals("d", sequence.next(c).element());
        assertEquals("b", sequence.prev(c).element());
        sequence.addBefore(c, "b2");
        sequence.addAfter(sequence.last(), "e");
        assertEquals(List.of("a", "b", "b2", "c", "d", "e"), elements(sequence));

        assertEquals("c", sequence.set(c, "C"));
        // remove returns the element as last set, C, not the original c.
        assertEquals("C", sequence.remove(c));
        assertEquals("a", sequence.removeFirst());
        assertEquals("e", sequence.removeLast());
        assertEquals(List.of("b", "b2", "d"), elements(sequence));
        assertEquals(3, sequence.size());

        // c has been removed, so its position is no longer valid.
        assertThrows(InvalidPositionException.class, () -> sequence.remove(c));
        // Index 3 equals the size, so it is one past the end.
        assertThrows(BoundaryViolationException.class, () -> sequence.get(3));
        assertThrows(BoundaryViolationException.class, () -> sequence.next(sequence.last()));
    }
}
