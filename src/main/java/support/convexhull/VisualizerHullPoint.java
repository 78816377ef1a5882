package support.convexhull;

import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Ellipse;

/**
 * This class is a graphic representation of a HullPoint object
 * in the file HullPoint.java. It represents each point's values visually within
 * the main window.
 */

class VisualizerHullPoint extends HullPoint {

    /**
     * _x and _y are package-visible doubles copied from the int constructor arguments.
     */
    private Ellipse _point;
    double _x;
    double _y;
    private Color _color;
    private boolean _error;
    private boolean _onHull;

    /**
     * Constructs a representation of a HullPoint with visual x, y, coordinates, and
     * adds that VisualizerHullPoint onto the main HullPane.
     */

    public VisualizerHullPoint(int classX, int classY, Pane pane) {
        _x = classX;
        _y = classY;
        // Both radii are 6, giving a circle 12 pixels across centred on the point.
        _point = new Ellipse(_x, _y, Constants.HULL_POINT_RADIUS, Constants.HULL_POINT_RADIUS);
        // Construction alone puts the circle on screen.
        pane.getChildren().add(_point);
        _onHull = false;
        // The colour is only stored here. setFill runs in updateColor, so the shape keeps the
        // default Ellipse fill until setError or setOnHull is called.
        _color = Constants.OFF_HULL;
    }

    /**
     * Updates the color of the point so that the visual reflects whether or not
     * it is on the hull and whather or not it is an error.
     */

    public void updateColor() {
        // Error wins over hull membership, so a point that is both is drawn in ERROR_COLOR.
        if (_error) {
            _color = Constants.ERROR_COLOR;
        } else if (_onHull) {
            _color = Constants.ON_HULL;
        } else {
            _color = Constants.OFF_HULL;
        }
        _point.setFill(_color);
    }

    /**
     * Sets whether or not the point is an error, depending on the given argument.
     * If true, the point will show itself as being an error.
     */

    public void setError(boolean error) {
        _error = error;
        updateColor();
    }

    /**
     * Sets whether or not the point is on the hull, depending on the given arguments.
     * If true, the point will show itself as being on the hull.
     */

    public void setOnHull(boolean onHull) {
        _onHull = onHull;
        updateColor();
    }

    /**
     * Returns whether or not the point is an error
     */

    public boolean getError() {
        return _error;
    }

    /**
     * Returns whether or not the point is on the hull
     */

    public boolean getOnHull() {
        return _onHull;
    }

}
