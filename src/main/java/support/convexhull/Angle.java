package support.convexhull;

/** Represents an angle, evaluated based on different properties for 
 * comparisons.  The class utilizes quadrants as its base measurement 
 * for comparison; if location in the quadrant is equal, then it compares 
 * the angles using a cross product.  If the angles are still equal, it compares 
 * the immediate x and y coordinates.  This class is useful for comparing
 * different points over all possible 2D space without having to worry about 
 * division by zero with a slope calculation or edge-cases where 
 * the cross product is zero.
 * 
 */
public class Angle implements Comparable<Angle> {

	/** Constants representing original x and y  */
	private double x, y;
	/** quadrant -- used as main level of comparison. */
	private double quadrant;

	/** Create a new Angle to represent the point (x,y). */
	public Angle(double x, double y) {
		this.x = x;
		this.y = y;

		// The origin gets 0.5 so it sorts before every other point. The +x and +y half-axes fall
		// in quadrant 1, and the -x and -y half-axes fall in quadrant 3.
		if (x == 0 && y == 0) {
			quadrant = 0.5;
		} else if (x >= 0 && y >= 0) {
			quadrant = 1;
		} else if (x < 0 && y > 0) {
			quadrant = 2;
		} else if (x <= 0 && y <= 0) {
			quadrant = 3;
		} else {
			quadrant = 4;
		} 	
	}

	/** Gets the current x position of the HullPoint. */
	public double getX() {
		return x;
	}

	/** Get the y position of this HullPoint. */
	public double getY() {
		return y;
	}

	/** Get the quadrant this point resdes in. */
	public double getQuadrant() {
		return quadrant;
	}

	/**
	 * This method compares this HullPoint to another HullPoint.  All
	 *  the quadrants and cross products are used to compare the angles between
	 * two points.
	 * 
	 * <p>This method is needed since {@link AngleComparator} uses it in the 
	 * implementation of {@link Comparator#compare(Object, Object)}.</p>
	 *  
	 * @return 1 if this point is greater than the point given. 0 if they are 
	 * equal, and -1 if the given point is greater than this point.
	 */
	public int compareTo(Angle point) {	
		double quadrant = this.getQuadrant();
		double compQuadrant = point.getQuadrant();

		// The quadrant decides first. The cross product is only used for points in the same
		// quadrant, where it cannot wrap past 180 degrees.
		if (quadrant > compQuadrant) {
			return 1;
		} else if(quadrant < compQuadrant) {
			return -1;
		}
		double x1 = this.getX();
		double y1 = this.getY();
		double x2 = point.getX();
		double y2 = point.getY();

		// if the cross product of a particular point is positive or negative
		// we know where the points lie in relation to one another (clockwise 
		// or counter clockwise).
		double crossproduct = y1 * x2 - x1 * y2;
		
		// This is the negated usual cross product, so the smaller counterclockwise angle sorts
		// first. For example, this=(1,0) and point=(1,1) gives 0*1 - 1*1 = -1.
		if (crossproduct < 0) {
			return -1;
		} else if (crossproduct > 0) {
			return 1;
		}

		// here all the points lie on the same angle
		// this means we need to compare them based on true proximinty to 
		// the origin (internal axis dependent)
		if (x1 < x2) {
			return -1;
		} else if (x1 > x2) {
			return 1;
		} else if (y1 > y2) {
			return 1;
		} else if (y1 < y2) {
			return -1;
		} 
		return 0;
		
	}
}
