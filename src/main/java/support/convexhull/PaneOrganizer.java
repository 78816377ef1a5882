package support.convexhull;

import javafx.geometry.Pos;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;

/**
 * Class displays and organizes panes on different borders: the canvas in
 * the center, the sidebar on the left and the sidebar's bottom pane below.
 */
public class PaneOrganizer {
    private BorderPane _pane;

    public PaneOrganizer(ConvexHullFinder hull) {
    	_pane=new BorderPane();
        Pane c = new Pane();
        c.setPrefSize(
        		Constants.CANVAS_WIDTH, 
        		Constants.CANVAS_HEIGHT);

        // HullVisualizer sets the same preferred size again and attaches the click handler.
        HullVisualizer hullVis = new HullVisualizer(c, hull);

        _pane.setCenter(c);

        VBox sidebarPane=new VBox(25); // Fill sidebar with buttons
        sidebarPane.setAlignment(Pos.TOP_CENTER);

        Sidebar sidebar = new Sidebar( sidebarPane, hullVis );

        // The sidebar VBox goes on the left border.
        _pane.setLeft(sidebarPane);
        // The sidebar must already exist here, since its text fields are handed to hullVis next.
        _pane.setBottom(sidebar.getBottonPane());
        // Pass back the field with the x and y coords of the last clicked point
        hullVis.setTextFields( sidebar.getInputX(), sidebar.getInputY() ); 
    }

    public Pane getRoot() {
        return _pane;
    }
}
