package support.convexhull;

import java.util.Comparator;

/**
 * Class sorts potential hull points by angle relative to a current hull point.
 * The points are initially categorized into quadrants, 
 * and then they are analyzed on a quadrant-by-quadrant basis using a formula
 *  for cross products.
 * 
 * <p>When comparing in the {@link AngleComparator}, it will look 
 * for use a {@link Angle#compareTo(Angle)} function in the {@link Angle} 
 * class that it must encapsulate.  
 * 
 * <p>The {@link AngleComparator} class is 
 * used directly by an instance of the Graham Scan algorithm to sort its points 
 * when finding a convex hull.
 */
public class AngleComparator implements Comparator<Angle> {

	/**
	 * This method compares the first and second sets of x,y coordinates.
	 * 
	 * <p>It uses {@link Angle#compareTo(Angle)} to compare two Hull points in 
	 * the structure.
	 * 
	 * @return 1 if the first angle is greater than the second, 0 if they are the same,
	 * or -1 if the second angle is greater than the first.
	 */
	public int compare(Angle point1, Angle point2) {
		// This is pure delegation: counterclockwise from the +x axis, with the origin first. It
		// returns 0 only when both coordinates are equal.
		return point1.compareTo(point2);
	}
}
