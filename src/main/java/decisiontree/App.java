/*
 * Opens a window titled Decision Tree whose scene shows the root pane of a new TreeVisualizer.
 */
package decisiontree;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.stage.Stage;

import support.decisiontree.TreeVisualizer;

/** Starts the decision tree program. */
public class App extends Application {

    @Override
    public void start(Stage stage) {
        stage.setScene(new Scene(new TreeVisualizer().getRoot()));
        stage.setTitle("Decision Tree");
        stage.show();
    }

    public static void main(String[] args) {
        // launch starts the JavaFX runtime, which then calls start with the primary stage.
        launch(args);
    }
}
