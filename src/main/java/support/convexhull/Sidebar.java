package support.convexhull;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

/**
 * This class arranges all of functionality which the user may interact with in the window.
 */

class Sidebar {

    /**
     * Supplied by the caller; setUpButtons fills it with the controls.
     */
    private VBox _pane;
    private HBox _radioPane;
    private Button _solveButton;
    private HullVisualizer _hullVisualizer;
    private TextField _inputX; // field to enter x-coordinate
    private TextField _inputY; // field to enter y-coordinate

    /**
     * sidebarPane must exist before construction, since setUpButtons adds children to it at once;
     * hullVisualizer is only used later by the button handlers.
     */
    public Sidebar(VBox sidebarPane, HullVisualizer hullVisualizer) {
        _hullVisualizer = hullVisualizer;
        _pane = sidebarPane;
        setUpButtons();
    }

    /**
     * Adds all of the buttons and fields to the sidebar pane
     */

    private void setUpButtons() {
        _inputX = new TextField();
        _inputY = new TextField();
        // Each field is 75 pixels wide so the two sit side by side in one HBox.
        _inputX.setPrefWidth(Constants.BOX_WIDTH);
        _inputY.setPrefWidth(Constants.BOX_WIDTH);

        HBox coordinateBox = new HBox();
        coordinateBox.getChildren().addAll(_inputX, _inputY);

        Button quit = new Button("Quit");
        quit.setOnAction(new QuitHandler());

        Button addPoint = new Button("Add Point");
        addPoint.setOnAction(new AddPointHandler());

        Button printAll = new Button("Print All Points");
        printAll.setOnAction(new PrintAllHandler());

        Button printHull = new Button("Print Hull Points");
        printHull.setOnAction(new PrintHullHandler());

        Button load = new Button("Load");
        load.setOnAction(new LoadHandler());

        Button save = new Button("Save");
        save.setOnAction(new SaveHandler());

        Button clear = new Button("Clear");
        clear.setOnAction(new ClearHandler());

        // The radio pane is not added to _pane; getBottonPane hands it to the caller to place
        // elsewhere.
        _radioPane = new HBox(15);
        // The toggle group makes the two hull modes mutually exclusive. Incremental is selected
        // first, which matches Solve starting hidden.
        ToggleGroup hullType = new ToggleGroup();
        RadioButton incremental = new RadioButton("Incremental");
        RadioButton staticHull = new RadioButton("Static Graham Scan");
        incremental.setToggleGroup(hullType);
        staticHull.setToggleGroup(hullType);
        incremental.setSelected(true);

        incremental.setOnAction(new IncrementalHandler());
        staticHull.setOnAction(new StaticHandler());

        // Solve is hidden while Incremental is selected. StaticHandler shows it and
        // IncrementalHandler hides it again, so it can only be pressed in static mode.
        _solveButton = new Button("Solve");
        _solveButton.setVisible(false);
        _solveButton.setOnAction(new SolveHandler());

        _radioPane.getChildren().addAll(incremental, staticHull, _solveButton);
        _radioPane.setAlignment(Pos.CENTER);

        // The order given here is the top-to-bottom order of the controls in the sidebar.
        _pane.getChildren().addAll(coordinateBox, addPoint, load, save,
            clear, printHull, printAll, quit);
    }

    /**
     * Creates a new EventHandler instance to quit the program when called
     */

    private class QuitHandler implements EventHandler<ActionEvent> {

        @Override
        public void handle(ActionEvent event) {
            // This ends the whole JVM, not just this window, with exit status 0.
            System.exit(0);
        }
    }

    /**
     * Creates a new EventHandler instance to add a new point to the list of points when called
     */

    private class AddPointHandler implements EventHandler<ActionEvent> {

        @Override
        public void handle(ActionEvent event) {
            // Both fields must hold whole numbers in int range. Empty text, decimals such as 3.5,
            // or values past int range throw NumberFormatException. In that case no vertex is
            // added, the fields keep their text, and only a console message appears.
            try {
                int ox = Integer.parseInt(_inputX.getText());
                int oy = Integer.parseInt(_inputY.getText());
                _hullVisualizer.addVertex(ox, oy);
            } catch (NumberFormatException e) {
                System.out.println("You must enter two integers");
            }
        }
    }

    /**
     * Creates a new EventHandler instance to print all of the points when called
     */

    private class PrintAllHandler implements EventHandler<ActionEvent> {

        @Override
        public void handle(ActionEvent event) {
            _hullVisualizer.printAllPoints();
        }
    }

    /**
     * Creates a new EventHandler instance to print all of the points on the hull when called
     */

    private class PrintHullHandler implements EventHandler<ActionEvent> {

        @Override
        public void handle(ActionEvent event) {
            _hullVisualizer.printPoints();
        }
    }

    /**
     * Creates a new EventHandler instance to load points from a given txt file when called
     */

    private class LoadHandler implements EventHandler<ActionEvent> {

        @Override
        public void handle(ActionEvent event) {
            _hullVisualizer.loadFile();
        }
    }

    /**
     * Creates a new EventHandler instance to save the current points to a new file when called
     */

    private class SaveHandler implements EventHandler<ActionEvent> {

        @Override
        public void handle(ActionEvent event) {
            _hullVisualizer.savePoints();
        }
    }

    /**
     * Creates a new EventHandler instance to clear all of the current points when called
     */

    private class ClearHandler implements EventHandler<ActionEvent> {

        @Override
        public void handle(ActionEvent event) {
            _hullVisualizer.clear();
        }
    }

    /**
     * Creates a new EventHandler instance to choose the incremental solution to the
     * hull when called
     */

    private class IncrementalHandler implements EventHandler<ActionEvent> {

        @Override
        public void handle(ActionEvent event) {
            // Switching back hides Solve, because the incremental mode has no separate solve step
            // here.
            _solveButton.setVisible(false);
            _hullVisualizer.setIncremental();
        }
    }

    /**
     * Creates a new EventHandler instance to choose the Graham Scan solution to the
     * hull when called
     */

    private class StaticHandler implements EventHandler<ActionEvent> {

        @Override
        public void handle(ActionEvent event) {
            _solveButton.setVisible(true);
            _hullVisualizer.setStatic();
        }
    }

    /**
     * Creates a new EventHandler instance to make the Graham Scan method happen
     * when called
     */

    private class SolveHandler implements EventHandler<ActionEvent> {

        @Override
        public void handle(ActionEvent event) {
            _hullVisualizer.solveHull();
        }
    }

    /**
     * Returns the RadioButton pane
     */

    public HBox getBottonPane() {
        return _radioPane;
    }

    /**
     * Returns the text field holding the input x-coordinate
     */

    public TextField getInputX() {
        return _inputX;
    }

    /**
     * Returns the text field holding the input y-coordinate
     */

    public TextField getInputY() {
        return _inputY;
    }
}
