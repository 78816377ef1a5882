package support.convexhull;

import javafx.scene.paint.Color;

/** This class holds general constants for the Convex Hull Finder UI. */
public class Constants {
	
	/** Radius of hull point displays. */
	public static final int HULL_POINT_RADIUS = 6 ;
	
	/** Width of canvas in the GUI. */
	public static final int CANVAS_WIDTH = 622;
	
	/** Height of canvas in the GUI. */
	public static final int CANVAS_HEIGHT = 470; 
	
	public static final int BOX_WIDTH = 75;
	public static final int BOX_HEIGHT = 20;
	
	/** Folder where TA pictures are located. */
	public static final String FULL_TA_IMAGE_PATH = 
			"src/main/resources/convexhull-images/";
	
	/**
	 * ON_HULL is also the stroke colour of every hull edge drawn by HullCanvas.
	 */
	public static final Color OFF_HULL = Color.BLUE;
	public static final Color ON_HULL = Color.RED;
	/**
	 * ERROR_COLOR is for points flagged with setError.
	 */
	public static final Color  ERROR_COLOR = Color.PURPLE;
}
