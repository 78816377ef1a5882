/*
 * Tests MyConvexHullFinder by reading its hull back as a list of "x y" strings in the tree's
 * iteration order. Each list is rotated to start at its least string, so two hulls listing the
 * same cycle compare equal wherever the circular tree starts. The cases are a square with inner
 * and edge points, and the degenerate inputs: null, zero, one, repeated and collinear points. A
 * random comparison checks incremental insertion against the Graham scan, and CircularTree's
 * wraparound is checked directly.
 */
package convexhull;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.datastructures.Entry;
import org.junit.jupiter.api.Test;

import support.convexhull.Angle;
import support.convexhull.CircularTree;
import support.convexhull.HullPoint;
import support.convexhull.InvalidHullPointException;

class MyConvexHullFinderTest {

	/**
	 * HullPoint is built with its no-argument constructor, then both coordinates are set.
	 */
	private static HullPoint point(int x, int y) {
		HullPoint point = new HullPoint();
		point.setX(x);
		point.setY(y);
		return point;
	}

	private static List<String> hull(MyConvexHullFinder finder) {
		List<String> points = new ArrayList<>();
		Iterator<Entry<Angle, HullPoint>> it = finder.hull();
		while (it.hasNext()) {
			HullPoint point = it.next().getValue();
			points.add(point.getX() + " " + point.getY());
		}
		return points;
	}

	/** The hull as a cycle starting at its smallest point, so that two equal cycles compare equal. */
	private static List<String> cycle(List<String> hull) {
		if (!hull.isEmpty()) {
			// Rotating left by the minimum's index puts it first; strings compare as text, so "0
			// 0" precedes "0 10", and "10 0" precedes "2 2".
			Collections.rotate(hull, -hull.indexOf(Collections.min(hull)));
		}
		return hull;
	}

	private static MyConvexHullFinder incremental(int[]... points) {
		MyConvexHullFinder finder = new MyConvexHullFinder();
		for (int[] p : points) {
			finder.insertIncremental(point(p[0], p[1]));
		}
		return finder;
	}

	@Test
	void squareWithInsidePointsGivesItsCornersClockwise() {
		// (5,0) and (0,5) lie on edges of the square, and (5,5), (3,7), (2,2) and (8,8) lie
		// inside, so none of them is a corner.
		MyConvexHullFinder finder = incremental(new int[] {5, 5}, new int[] {0, 0}, new int[] {3, 7},
			new int[] {10, 0}, new int[] {2, 2}, new int[] {10, 10}, new int[] {5, 0}, new int[] {0, 10},
			new int[] {8, 8}, new int[] {0, 5});
		// clockwise with y up: (0,0) -> (0,10) -> (10,10) -> (10,0)
		assertEquals(List.of("0 0", "0 10", "10 10", "10 0"), cycle(hull(finder)));
	}

	@Test
	void degenerateInsertions() {
		assertThrows(InvalidHullPointException.class, () -> new MyConvexHullFinder().insertIncremental(null));
		assertEquals(List.of(), hull(incremental()));
		// One point gives an empty hull, since the first insert only records the point and fills
		// no tree.
		assertEquals(List.of(), hull(incremental(new int[] {3, 4})));
		// Repeats of one point give a one-point hull, because the second insert finds zero
		// distance between the kept ends.
		assertEquals(List.of("3 4"), hull(incremental(new int[] {3, 4}, new int[] {3, 4}, new int[] {3, 4})));
		assertEquals(List.of("1 2", "3 4"), cycle(hull(incremental(new int[] {3, 4}, new int[] {1, 2}))));
		// collinear points keep the two ends, then a point off the line makes a triangle of them
		MyConvexHullFinder finder = incremental(new int[] {2, 2}, new int[] {4, 4}, new int[] {0, 0},
			new int[] {3, 3}, new int[] {4, 4});
		assertEquals(List.of("0 0", "4 4"), cycle(hull(finder)));
		finder.insertIncremental(point(4, 0));
		assertEquals(List.of("0 0", "4 4", "4 0"), cycle(hull(finder)));
		// a point on an edge, a repeated corner, and a point beyond a corner from the centre
		finder.insertIncremental(point(4, 2));
		finder.insertIncremental(point(4, 0));
		finder.insertIncremental(point(6, -2));
		// (4,2) lies on the edge from (4,4) to (4,0), so it is refused. (4,0) is found already in
		// the tree. (6,-2) lies outside, so (4,0) stops being a corner and is removed.
		assertEquals(List.of("0 0", "4 4", "6 -2"), cycle(hull(finder)));
	}

	@Test
	void grahamScanAgreesWithIncrementalInsertion() {
		// A fixed seed draws the same 2000 point sets on every run, so a failure can be repeated.
		Random random = new Random(16);
		for (int round = 0; round < 2000; round++) {
			ArrayList<HullPoint> points = new ArrayList<>();
			MyConvexHullFinder incremental = new MyConvexHullFinder();
			// Sizes run from 0 to 11, so the lists of fewer than two points, which
			// angularGrahamScan returns on early, are covered.
			int size = random.nextInt(12);
			int range = 2 + random.nextInt(6); // small grids give collinear and repeated points
			for (int i = 0; i < size; i++) {
				HullPoint point = point(random.nextInt(range), random.nextInt(range));
				points.add(point);
				incremental.insertIncremental(point);
			}
			MyConvexHullFinder scan = new MyConvexHullFinder();
			scan.angularGrahamScan(points);
			// The message lists the points, so a failing set can be replayed by hand.
			assertEquals(cycle(hull(incremental)), cycle(hull(scan)), "points " + hullOf(points));
		}
	}

	private static String hullOf(List<HullPoint> points) {
		StringBuilder text = new StringBuilder();
		points.forEach(p -> text.append("(" + p.getX() + "," + p.getY() + ")"));
		return text.toString();
	}

	@Test
	void circularTreeWrapsAround() {
		// Integer::compare orders keys numerically, so after and before wrap from the largest key
		// to the smallest.
		CircularTree<Integer, String> tree = new CircularTree<>(Integer::compare);
		// On an empty tree, after gives the BOUNDARY_VIOLATION constant rather than an entry.
		assertEquals(CircularTree.BOUNDARY_VIOLATION, tree.after(10));
		tree.insert(20, "b");
		tree.insert(10, "a");
		tree.insert(30, "c");
		assertEquals("c", tree.after(20).getValue());
		assertEquals("a", tree.after(30).getValue());
		// The key need not be present: after(25) is the next key above it, 30, and after(35) wraps
		// round to 10.
		assertEquals("c", tree.after(25).getValue());
		assertEquals("a", tree.after(35).getValue());
		assertEquals("a", tree.before(20).getValue());
		assertEquals("c", tree.before(10).getValue());
		assertEquals("b", tree.before(25).getValue());
		assertEquals("c", tree.before(5).getValue());
		// Once 20 is removed, 10 and 30 are each other's neighbours in both directions.
		tree.remove(tree.find(20));
		assertEquals("c", tree.after(tree.find(10)).getValue());
		assertEquals("a", tree.after(tree.find(30)).getValue());
	}
}
