package support.convexhull;

// An InvalidHullPointException is thrown by an insertion operation into
//  a convex hull finder if the HullPoint to be inserted is null. 
public class InvalidHullPointException extends ConvexHullException {
	/**
	 * This is unchecked; HullVisualizer catches it as a RuntimeException when insertIncremental
	 * fails.
	 */
	public InvalidHullPointException(String s) {
    super(s);
  }
}
