/*
 * Holds fixed settings for the graph package: a vertex limit, class names and dotted class paths,
 * and pixel sizes and a color for the application window, canvas, settings bar, display and
 * graphics. Only MAX_VERTICES is public; every other field is visible only inside this package.
 */
package support.graph;

public class Constants {

	public static final int MAX_VERTICES = 256;
	// FILE AND CLASS NAME SPECIFICS
	static final String PACKAGE_NAME = "graph";
	static final String GRAPH_NAME = "AdjacencyMatrixGraph";
	static final String KRUSKAL_NAME = "MyKruskal";
	static final String PRIM_NAME = "MyPrimJarnik";

	// FILE AND CLASS NAME PATHS
	static final String GRAPH_PATH = PACKAGE_NAME + "." + GRAPH_NAME;
	/**
	 * Each path joins PACKAGE_NAME and a class name with a dot, so KRUSKAL_PATH is
	 * "graph.MyKruskal".
	 */
	static final String KRUSKAL_PATH = PACKAGE_NAME + "." + KRUSKAL_NAME;
	static final String PRIM_PATH = PACKAGE_NAME + "." + PRIM_NAME;

	// APPLICATION SPECIFIC FIELDS
	static final int APP_WIDTH = 900;
	static final int APP_HEIGHT = 800;
	static final int APP_PADDING = 30;
	static final int APP_SPACING = 15;
	static final int INSTRUCTIONS_WIDTH = 410;
	static final int INSTRUCTIONS_HEIGHT = 200;
	static final int ERROR_WIDTH = 350;
	static final int ERROR_HEIGHT = 100;

	// CANVAS FIELDS
	static final String BACKGROUND_COLOR = "#c2d1f0";
	static final int CANVAS_WIDTH = 840;
	static final int CANVAS_HEIGHT = 375;

	// SETTINGS FIELDS
	static final int SETTINGS_HEIGHT = 50;
	static final int SETTINGS_SPACING = 15;

	// DISPLAY FIELDS
	static final int DISPLAY_WIDTH = 200;
	static final int DISPLAY_HEIGHT = 150;
	static final int DISPLAY_PADDING = 200;

	// GRAPHICS FIELDS
	static final int VERTEX_WIDTH = 25;
	static final int DISTANCE_WEIGHT = -1;
}
