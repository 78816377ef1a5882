package support.convexhull;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.shape.Line;

import net.datastructures.Entry;

/** Keeps track of user added points. Draws and hulls based off of data from HullVisualizer.
 */
class HullCanvas {
	
	/** Vertices that are generated based off of mouse-clicked points. */
	private ArrayList<HullPoint> _vertices = new ArrayList<>();
	
	/** Edges that are generated between points on the current hull in the structure. */
	private ArrayList<Line> _edges = new ArrayList<>();
	
	/** Algorithm used to compute the hull. */
	private ConvexHullFinder _hull;

	/** Main pane that the canvas operates on during the adding of hull points. */
	private Pane _pane;
	
	/** Background image. */
	private ImageView _iv;
	
	public HullCanvas(ConvexHullFinder hull, Pane pane) {
		_hull = hull;
		_pane = pane;

		setUpBackground();
	}

	private void setUpBackground() {
		// File names are appended directly to the image path, so it must be a directory ending in
		// a separator.
		File dir = new File(_hull.getImagePath());
		// If the picture path was set to a specific file, not a directory
		if( !dir.isDirectory() ) {
			System.out.println( "Image path must be to a directory, not a file!" );
			System.exit( 1 );
		}

		// Add all files to pic array
		ArrayList<String> pic = new ArrayList<String>();
		for (String tempFile : dir.list()) {
			pic.add( _hull.getImagePath() + tempFile );
		}

		// Get a randomized  "pic" at the end of these two lines and add to background.
		Random rand = new Random();
		// nextInt can be negative, so the remainder lies in (-size, size); abs makes it a valid
		// index, e.g. -7 % 3 = -1 gives 1. An empty directory makes % throw ArithmeticException.
		int picNum = Math.abs( rand.nextInt() % pic.size() );

		Image image = new Image( "file:" + pic.get( picNum ) );

		_iv = new ImageView(image);
		_iv.setFitWidth( Constants.CANVAS_WIDTH );
		_iv.setFitHeight( Constants.CANVAS_HEIGHT );

		_pane.getChildren().add( _iv );
	}

	public ArrayList<HullPoint> getVertices() {
		return _vertices;
	}

	public void clear() {
		// This removes edges and points as well; the background is re-added afterwards so it stays
		// the bottom child.
		_pane.getChildren().clear();
		_vertices.clear();
		_pane.getChildren().add( _iv );//background
	}

	public void addVertex(VisualizerHullPoint vertex) {
		boolean alreadyExists = false;
		for (int i=0;i<_vertices.size();i++) {
			// This compares identity, not coordinates, so two points at the same spot are both
			// kept.
			if (vertex == _vertices.get(i)) {
				alreadyExists = true;
			}
		}
		if (!alreadyExists) {
			_vertices.add(vertex);
			showHull();
		}
	}

	// Show the hull currently computed by the finder
	public void showHull() {
		Iterator<Entry<Angle,HullPoint>> hullIterator = _hull.hull();
		
		// Set colors
		for (HullPoint point : _vertices) {
			// Every vertex is reset to off-hull before hull members are marked. The cast requires
			// all vertices to be VisualizerHullPoints.
			VisualizerHullPoint tempPoint = (VisualizerHullPoint) point; // Cast point to correct type
			tempPoint.setOnHull( false );
			tempPoint.updateColor();
		}
		// Old edges are removed so each redraw shows only the current hull.
		_pane.getChildren().removeAll( _edges );
		
		// Drawing
		VisualizerHullPoint startPoint = null;
		VisualizerHullPoint prevPoint = null;
		VisualizerHullPoint currPoint = null;
		if( hullIterator == null ) { // Check for null at hull start or during
			System.err.println( "\nError:  Chain of HullPoints contains a null entry!\n\n" );
			System.exit( 1 );
		}
		else if( hullIterator.hasNext() ) {
			currPoint = (VisualizerHullPoint) hullIterator.next().getValue();
			// Save starting HullPoint for connecting after drawing edges
			startPoint = currPoint;
			startPoint.setOnHull( true );
			startPoint.updateColor();
			// Draw all edges
			while( hullIterator.hasNext() ) {
				prevPoint = currPoint;
				currPoint = (VisualizerHullPoint) hullIterator.next().getValue();
				currPoint.setOnHull( true );
				currPoint.updateColor();
				// Draw edge
				drawEdge( prevPoint, currPoint );
			}
			// Connect to start
			drawEdge( startPoint, currPoint );
		}
	}
	

	private void drawEdge( VisualizerHullPoint prevPoint, VisualizerHullPoint currPoint ) {
		Line newEdge = new Line( prevPoint.getX(), prevPoint.getY(), currPoint.getX(), currPoint.getY() );
		newEdge.setStroke(Constants.ON_HULL);
		_pane.getChildren().add ( newEdge );
		_edges.add( newEdge );
	}
}
