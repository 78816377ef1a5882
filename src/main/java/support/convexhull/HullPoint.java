package support.convexhull;

/** A point with int coordinates, as the convex hull finders store it. */
public class HullPoint {

	private int x, y;

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}
}
