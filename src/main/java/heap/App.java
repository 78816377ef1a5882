/*
 * Opens a window titled Heap showing a HeapVizFX, which is given the name of the graph package's
 * adaptable heap priority queue class.
 */
package heap;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.stage.Stage;

import support.heap.HeapVizFX;

/** Starts the heap visualizer on the project's adaptable heap. */
public class App extends Application {

  @Override
  public void start(Stage stage) {
    stage.setScene(new Scene(new HeapVizFX("support.graph.CS16AdaptableHeapPriorityQueue").getRoot()));
    stage.setTitle("Heap");
    stage.show();
  }

  public static void main(String[] args) {
    launch(args);
  }
}
