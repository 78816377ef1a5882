/*
 * Assembles the visualizer window: a BorderPane with a title on top, a read-only log at the
 * bottom, the HeapButtonPane on the left, and the drawing pane inside a ScrollPane in the center.
 * The heap implementation is chosen at run time by class name and built by reflection with a
 * DefaultComparator. createTextArea must run before createButtonPane, because the button pane is
 * handed _output and would otherwise receive null.
 */
package support.heap;

import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextArea;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;

import net.datastructures.DefaultComparator;

public class HeapVizFX{
	
	private BorderPane _bpane;
	private TextArea _output;
	private HeapWrapper<Integer, String> _heap;
	private Pane _vizpane;
	
	public HeapVizFX(String classname) {
		
		_bpane=new BorderPane();
		_bpane.setStyle("-fx-background-color: slategray;");
		
		_vizpane=new Pane();
		
		try{
			// The class must be on the classpath and implement HeapWrapper; a constructor taking
			// one DefaultComparator is called.
			// getConstructors returns no particular order, so the class should declare exactly one
			// public constructor.
			_heap=(HeapWrapper<Integer, String>) Class.forName(classname).getConstructors()[0].newInstance(new DefaultComparator());
			
		} catch (Exception e) {
			System.err.println("Exception while instantiating heap...");
			e.printStackTrace();
			// No part of the window can work without a heap, so the JVM exits with status -1.
			System.exit(-1);
		}
		
		
	
		createTitle();
		createTextArea();
		createButtonPane();
		createVisualField();
		
	}
	
	private void createTitle() {
		HBox title=new HBox();
		title.setAlignment(Pos.CENTER);
		Label lbl=new Label("HEAP!");
		title.getChildren().add(lbl);
		_bpane.setTop(title);
	}
	
	private void createButtonPane(){
		_bpane.setLeft(new HeapButtonPane(_heap, _output, _vizpane).getPane());
	}
	
	private void createVisualField(){
		// This starting preferred size is what displayLeaf enlarges as the tree grows past it.
		_vizpane.setPrefHeight(Constants.VISUAL_PANE_HEIGHT);
		_vizpane.setPrefWidth(Constants.VISUAL_PANE_WIDTH);
		_vizpane.setStyle("-fx-background-color: whitesmoke;");
		
		ScrollPane scroll=new ScrollPane(_vizpane);
		
		_bpane.setCenter(scroll);
		
		// A pane holding only a blank label pads the right edge of the window.
		Pane temp = new Pane();
		temp.getChildren().add(new Label("     "));
		
		_bpane.setRight(temp);
		
	}
	
	private void createTextArea(){
		HBox hb=new HBox();
		hb.setAlignment(Pos.CENTER);
		_output=new TextArea();
		_output.setEditable(false);
		hb.getChildren().add(_output);
		_bpane.setBottom(hb);
		
		String welcomeText = "Greetings, students. \n"+
				             "I am the heap visualizer. To test your heap, use the buttons on the left.\n"+
				             "The heap should appear in the center pane. A text log should appear \n"+
				             "in this box. To input custom keys/values, type in the appropriate boxes. \n"+
				             "Checked 'random' boxes will generate a new random key/entry when a \n"+
				             "value is inserted. Good luck!\n"+
				             "\n";
		
		_output.setText(welcomeText);
	}

	public BorderPane getRoot() {
		return _bpane;
	}
	
}
