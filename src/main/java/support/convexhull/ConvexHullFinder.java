package support.convexhull;

import java.util.ArrayList;
import java.util.Iterator;

import net.datastructures.Entry;

/** Interface for a convex hull algorithm. It specifies that the
 *  hull can be computed one point at a time by using insertIncremental(point)
 *  or all at once with angularGrahamScan(points); that clear() 
 *  should clear the algorithm's internal data structure; and that hull() 
 *  should return an iterator over the hull points. 
 */
public interface ConvexHullFinder {

	/** Inserts a HullPoint in an incremental fashion; after a call
  	 * to insertIncremental(), hull() will iterate over:
 	 * no points if zero or one points have been inserted
 	 * one HullPoint p if two identical points have been inserted
 	 * two HullPoints p,q if two different p,q have been inserted
 	 * the points of the hull ordered clockwise otherwise
  	 * an InvalidHullPointException will be thrown if point is null */
	void insertIncremental(HullPoint point);  
   
	/** Clears any data from the convex hull algorithm, a la destructor */
	void clear();
	 
	/** Produces an iterator that iterates over the points on the
 	 * convex hull, in clockwise order. Each point p on the hull
 	 * will be the HullPoint contained in the Entry value.
 	 * If hull points are collinear it doesn't matter which is first or second.
	 */
	Iterator<Entry<Angle, HullPoint>> hull();
	
	/** Returns path of image that corresponds with this 
	 *  instance of ConvexHullFinder. */	
	String getImagePath();

	/** Uses a static Graham Scan algorithm to solve the convex hull on the list 
	 * given, and inserts the hull into the structure as an iterator.  
	 */
	void angularGrahamScan(ArrayList<HullPoint> scanList);
}
