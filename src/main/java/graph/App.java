package graph;

import java.util.List;

import javafx.application.Application;
import javafx.stage.Stage;

import support.graph.GraphVisualizer;

/** Starts the graph visualizer; an optional argument names a background picture for the canvas. */
public class App extends Application {

	@Override
	public void start(Stage stage) {
		List<String> args = getParameters().getRaw();
		if (args.isEmpty()) {
			new GraphVisualizer(stage, "AdjacencyMatrixGraph");
		} else {
			new GraphVisualizer(stage, "AdjacencyMatrixGraph", args.get(0));
		}
	}

	public static void main(String[] args) {
		launch(args);
	}
}
