/*
 * Checks the adaptable heap against a sorted list: after random inserts, removals and key
 * replacements, removeMin must still drain entries in key order. Two smaller tests cover a
 * reversed comparator, and the refusal of null keys and of removeMin on an empty queue.
 */
package support.graph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import net.datastructures.DefaultComparator;
import net.datastructures.EmptyPriorityQueueException;
import net.datastructures.Entry;
import net.datastructures.InvalidKeyException;
import org.junit.jupiter.api.Test;

class CS16AdaptableHeapPriorityQueueTest {

    @Test
    void entriesComeOutInKeyOrderAfterRemovesAndKeyReplacements() {
        // The fixed seed makes every round, and any failure, replay identically.
        Random random = new Random(160);
        for (int round = 0; round < 200; round++) {
            CS16AdaptableHeapPriorityQueue<Integer, String> heap =
                new CS16AdaptableHeapPriorityQueue<Integer, String>(new DefaultComparator<Integer>());
            List<Entry<Integer, String>> entries = new ArrayList<>();
            // Up to 29 inserts with keys 0 to 19, so duplicate keys are common.
            for (int i = random.nextInt(30); i > 0; i--) {
                entries.add(heap.insert(random.nextInt(20), "v" + i));
            }
            // Up to nine removals or key replacements, stopping early once no entry is left to
            // pick.
            for (int i = random.nextInt(10); i > 0 && !entries.isEmpty(); i--) {
                Entry<Integer, String> entry = entries.get(random.nextInt(entries.size()));
                if (random.nextBoolean()) {
                    heap.remove(entry);
                    entries.remove(entry);
                } else {
                    heap.replaceKey(entry, random.nextInt(20));
                }
            }
            List<Integer> expected = new ArrayList<>();
            // Keys are read from the held entries, so the test relies on replaceKey changing the
            // key that the caller's entry reports.
            entries.forEach(e -> expected.add(e.getKey()));
            Collections.sort(expected);
            List<Integer> actual = new ArrayList<>();
            while (!heap.isEmpty()) {
                actual.add(heap.removeMin().getKey());
            }
            assertEquals(expected, actual);
        }
    }

    @Test
    void keysAreOrderedByTheGivenComparator() {
        CS16AdaptableHeapPriorityQueue<Integer, String> heap =
            new CS16AdaptableHeapPriorityQueue<Integer, String>(Comparator.reverseOrder());
        heap.insert(2, "b");
        heap.insert(9, "i");
        heap.insert(5, "e");
        // Under reverseOrder the "minimum" is the largest key, 9; min then shows 5 without
        // removing it.
        assertEquals(9, heap.removeMin().getKey());
        assertEquals(5, heap.min().getKey());
    }

    @Test
    void emptyHeapAndNullKeyAreRefused() {
        CS16AdaptableHeapPriorityQueue<Integer, String> heap =
            new CS16AdaptableHeapPriorityQueue<Integer, String>(new DefaultComparator<Integer>());
        assertThrows(EmptyPriorityQueueException.class, heap::removeMin);
        assertThrows(InvalidKeyException.class, () -> heap.insert(null, "x"));
        Entry<Integer, String> entry = heap.insert(1, "a");
        assertThrows(InvalidKeyException.class, () -> heap.replaceKey(entry, null));
    }
}
