/*
 * Opens a window titled Convex Hull whose scene root comes from a PaneOrganizer built around a new
 * MyConvexHullFinder.
 */
package convexhull;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.stage.Stage;

import support.convexhull.PaneOrganizer;

/** Starts the convex hull program. */
public class App extends Application {

	@Override
	public void start(Stage stage) {
		stage.setScene(new Scene(new PaneOrganizer(new MyConvexHullFinder()).getRoot()));
		stage.setTitle("Convex Hull");
		stage.show();
	}

	public static void main(String[] args) {
		// launch starts the JavaFX runtime, which then calls start.
		launch(args);
	}
}
