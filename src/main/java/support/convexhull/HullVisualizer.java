package support.convexhull;

import java.util.ArrayList;
import java.util.Iterator;

import javafx.event.EventHandler;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.stage.Window;

import net.datastructures.Entry;

class HullVisualizer {
	
	/** Base implementation of Convex Hull algorithm. */
	private ConvexHullFinder _hull;
	/** Canvas used to contain vertices and edges. */
	private HullCanvas _canvas;
	
	/** If true, use a static solution to find a hull, else use an incremental insertion method. */
	private boolean _static;
	/** Pane for canvas to be drawn on. */
	private Pane _pane;
	
	/** Text field to save the x coord of a selected point */
	private TextField _inputX;
	
	/** Text field to save the y coord of a selected point */
	private TextField _inputY;
	
	public HullVisualizer(Pane pane, ConvexHullFinder hull) {

		_hull = hull;
		_canvas = new HullCanvas(hull, pane);

		_static = false;
		
		pane.setPrefSize( Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT );
		pane.addEventHandler( MouseEvent.MOUSE_CLICKED, new ClickHandler() );
		_pane = pane;
	}

	// Adds Vertex values to the canvas
	public void addVertex(int x, int y) {
		// Add vertex to canvas
		VisualizerHullPoint hullPoint=new VisualizerHullPoint(x, y, _pane);
		hullPoint.setX(x);
		hullPoint.setY(y);
		// In incremental mode the point is inserted at once. A failure flags the point as an
		// error, but it is still shown.
		if (!_static) {
			try { // Exception catch for any exception thrown by incremental hull
				_hull.insertIncremental(hullPoint);
			} catch (RuntimeException e) {
				hullPoint.setError(true);
				e.printStackTrace();
			}
		} else {
			// In static mode the hull stays empty until solveHull runs the scan.
			_hull.clear();
		}
		// This also redraws the hull.
		_canvas.addVertex(hullPoint);
	}

	// Print all points to command line in arbitrary (addition) order
	public void printAllPoints() {
		ArrayList<HullPoint> pointList = _canvas.getVertices();
		if( pointList.size() == 0 ) {
			System.out.println( "No points on canvas" );
		}
		else {
			System.out.println( "All points:" );

			for( int i = 0; i < pointList.size(); i++ ) {
				HullPoint point = pointList.get( i );
				System.out.print( " " + point.getX() + ' ' + point.getY() + " | " );
			}
			System.out.println();
		}
	}

	// Print points in hull in order to command line
	public void printPoints() {
		Iterator<Entry<Angle,HullPoint>> hullIterator = _hull.hull();
		// This requires hull() to return an iterator, never null.
		if( !hullIterator.hasNext() ) {
			System.out.println( "The hull is empty." );
		}
		else {
			System.out.println( "Hull points ordered clockwise in cartesian coordinates but counter-clockwise visually from chosen origin:" );

			while( hullIterator.hasNext() ) {
				HullPoint point = hullIterator.next().getValue();
				System.out.print(" "+point.getX()+' '+point.getY()+" | ");
			}
			System.out.println();
		}
	}

	public void loadFile() {
		Window window = _pane.getScene().getWindow();
		String filename = FileIO.getFileName(false, window); // load

		if( filename == null ) {
			// Don't add points
		}
		else {
			// The file's points replace the current ones rather than being added to them.
			clear();
			FileIO io = new FileIO();
			io.openRead(filename);
			// Points are read as x,y pairs; an odd count of numbers makes the second readInt exit
			// at end of file.
			while( io.hasMoreData() ) {
				int x=io.readInt();
				int y=io.readInt();
				// Each point goes through addVertex, so incremental mode inserts and redraws per
				// point.
				addVertex(x, y);//make a point corresponding to what was read in
			} // end while
			io.closeRead();
		} // end else
	}

	/** Clears the window. */
	public void clear() {
		_canvas.clear();
		_hull.clear();
	}

	public void savePoints() {
		Window window = _pane.getScene().getWindow();
		String filename = FileIO.getFileName(true, window); //save
		if( filename == null ) {
			// Don't save points
		}
		else {
			FileIO io = new FileIO();
			io.openWrite(filename);//open for writing
			ArrayList<HullPoint> results = _canvas.getVertices();
			System.out.println("Saving: " + filename);
			// writeInt exits on IOException itself, so this catch sees only other runtime errors.
			try { // Report any error while writing the points
				for (HullPoint point : results) {// write each point
					io.writeInt(point.getX());
					io.writeInt(point.getY());
				}
			} catch (Exception e) {
				System.err.println("Error: " + e.getMessage());
			}
			io.closeWrite();
		} // end else
	}

	public void setIncremental() {
		_static = false;
		// Clearing before solveHull stops points from being inserted twice.
		_hull.clear();
		solveHull();
	}

	public void setStatic() {
		_static = true;
		// The drawn hull is empty until solveHull is called.
		_hull.clear(); // So that we can insert all points at once
		_canvas.showHull(); // Draw the canvas
	}

	/** Pass the text field values for former mouse clicks.
	 * @param inputX	TextField for x coord
	 * @param inputY	TextField for y coord
	 */
	public void setTextFields( TextField inputX, TextField inputY ) {
		_inputX = inputX;
		_inputY = inputY;
	}
	
	/** Attempts to solve the hull using different methods. Uses static method or incremental insertions to find hull.
	 */
	public void solveHull() {
		// This clears first so that repeated calls rebuild the hull from scratch.
		_hull.clear();
		ArrayList<HullPoint> results = _canvas.getVertices();
		if ( _static ) {
			_hull.angularGrahamScan( results );
		} else { // Perform insertions of newly added points
			for ( int i=0; i<results.size(); i++ ) {
				try { // as in addVertex, a point that fails does not stop the others
					_hull.insertIncremental( results.get(i) );
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
		_canvas.showHull();
	}

	private class ClickHandler implements EventHandler<MouseEvent> { 
		public void handle( MouseEvent event ) { 
			if( event.getButton() == MouseButton.PRIMARY ) {
				// Mouse coordinates are truncated to int pixels.
				HullVisualizer.this.addVertex( (int)event.getX(), (int)event.getY() );
			}
			if( event.getButton() == MouseButton.SECONDARY ) {
				// This requires setTextFields to have been called; PaneOrganizer does so during
				// construction.
				_inputX.setText( String.valueOf( (int)event.getX() ) );
				_inputY.setText( String.valueOf( (int)event.getY() ) );
			}
		} 
	} 
}
