package convexhull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.datastructures.Entry;

import support.convexhull.Angle;
import support.convexhull.AngleComparator;
import support.convexhull.CircularTree;
import support.convexhull.Constants;
import support.convexhull.ConvexHullFinder;
import support.convexhull.HullPoint;
import support.convexhull.InvalidHullPointException;

/**
 * Keeps the hull in a CircularTree keyed by each hull point's Angle around a point inside the
 * hull, with y flipped, so that the tree's order runs clockwise in cartesian coordinates. Points
 * that lie on a hull edge between two corners are not hull points.
 */
public class MyConvexHullFinder implements ConvexHullFinder {

	private CircularTree<Angle, HullPoint> _hull = new CircularTree<>(new AngleComparator());
	/** The point inside the hull that the keys' angles are measured around. */
	private double _centerX, _centerY;
	/**
	 * Until three points that are not on one line have been inserted, the hull is the segment
	 * from _first to _second, which are the same point while all points are.
	 */
	private HullPoint _first, _second;

	public void insertIncremental(HullPoint point) {
		if (point == null) {
			throw new InvalidHullPointException("Cannot insert a null point into the hull");
		}
		if (_hull.size() >= 3) {
			insertIntoHull(point);
		} else if (_first == null) {
			_first = _second = point;
		} else if (cross(_first, _second, point) != 0) {
			fill(Arrays.asList(_first, _second, point));
		} else {
			// All points so far lie on one line: keep the two that are farthest apart.
			if (distance(_first, point) > distance(_first, _second)
					&& distance(_first, point) >= distance(_second, point)) {
				_second = point;
			} else if (distance(_second, point) > distance(_first, _second)) {
				_first = point;
			}
			fill(distance(_first, _second) == 0 ? Arrays.asList(_first)
					: Arrays.asList(_first, _second));
		}
	}

	/**
	 * A point outside the hull lies outside the edge between its neighbours in the angular order;
	 * it is inserted, and then the neighbours on either side that no longer turn clockwise are
	 * removed.
	 */
	private void insertIntoHull(HullPoint point) {
		Angle key = angle(point, _centerX, _centerY);
		if (_hull.find(key) != null
				|| cross(_hull.before(key).getValue(), _hull.after(key).getValue(), point) <= 0) {
			return;
		}
		Entry<Angle, HullPoint> entry = _hull.insert(key, point);
		Entry<Angle, HullPoint> next = _hull.after(entry);
		while (cross(point, next.getValue(), _hull.after(next).getValue()) >= 0) {
			_hull.remove(next);
			next = _hull.after(entry);
		}
		Entry<Angle, HullPoint> previous = _hull.before(entry);
		while (cross(_hull.before(previous).getValue(), previous.getValue(), point) >= 0) {
			_hull.remove(previous);
			previous = _hull.before(entry);
		}
	}

	public void clear() {
		_hull = new CircularTree<>(new AngleComparator());
		_first = _second = null;
	}

	public Iterator<Entry<Angle, HullPoint>> hull() {
		return _hull.iterator();
	}

	public String getImagePath() {
		return Constants.FULL_TA_IMAGE_PATH;
	}

	/**
	 * Sorts the points by their Angle around the anchor, the lowest point on screen (the leftmost
	 * of those), keeps only the farthest point in each direction, and walks them clockwise,
	 * dropping each point where the hull would not turn clockwise.
	 */
	public void angularGrahamScan(ArrayList<HullPoint> scanList) {
		clear();
		if (scanList.size() < 2) {
			return;
		}
		HullPoint anchor = scanList.get(0);
		for (HullPoint point : scanList) {
			if (point.getY() > anchor.getY()
					|| (point.getY() == anchor.getY() && point.getX() < anchor.getX())) {
				anchor = point;
			}
		}
		double anchorX = anchor.getX(), anchorY = anchor.getY();
		AngleComparator comparator = new AngleComparator();
		List<HullPoint> sorted = new ArrayList<>(scanList);
		sorted.sort((p, q) -> comparator.compare(angle(p, anchorX, anchorY), angle(q, anchorX, anchorY)));

		List<HullPoint> hull = new ArrayList<>();
		hull.add(anchor);
		for (HullPoint point : sorted) {
			if (distance(anchor, point) == 0) {
				continue;
			}
			HullPoint top = hull.get(hull.size() - 1);
			if (hull.size() > 1 && cross(anchor, top, point) == 0) { // the same direction as top
				if (distance(anchor, point) <= distance(anchor, top)) {
					continue;
				}
				hull.remove(hull.size() - 1);
			}
			while (hull.size() > 1
					&& cross(hull.get(hull.size() - 2), hull.get(hull.size() - 1), point) >= 0) {
				hull.remove(hull.size() - 1);
			}
			hull.add(point);
		}
		fill(hull);
	}

	/** Puts the given hull points, in any order, into a new tree around their average. */
	private void fill(List<HullPoint> points) {
		_hull = new CircularTree<>(new AngleComparator());
		_centerX = _centerY = 0;
		for (HullPoint point : points) {
			_centerX += (double) point.getX() / points.size();
			_centerY += (double) point.getY() / points.size();
		}
		for (HullPoint point : points) {
			_hull.insert(angle(point, _centerX, _centerY), point);
		}
	}

	/** The point's Angle around (x, y), with y flipped so that increasing angles run clockwise. */
	private static Angle angle(HullPoint point, double x, double y) {
		return new Angle(point.getX() - x, y - point.getY());
	}

	/** Negative when a, b, c turn clockwise in cartesian coordinates, 0 when they are on a line. */
	private static long cross(HullPoint a, HullPoint b, HullPoint c) {
		return (long) (b.getX() - a.getX()) * (c.getY() - a.getY())
				- (long) (b.getY() - a.getY()) * (c.getX() - a.getX());
	}

	private static long distance(HullPoint a, HullPoint b) {
		long dx = b.getX() - a.getX(), dy = b.getY() - a.getY();
		return dx * dx + dy * dy;
	}
}
