package support.graph;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.event.EventType;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundImage;
import javafx.scene.layout.BackgroundPosition;
import javafx.scene.layout.BackgroundRepeat;
import javafx.scene.layout.BackgroundSize;
import javafx.scene.layout.Pane;
import javafx.stage.FileChooser;

/**
 *  GraphCanvas implements CS16GraphVisualizer--the interface between the support code and the student's code. It:
 *   -displays vertices and edges on a Pane (canvasPane)
 *   -performs all the graph ADT functions (areAdjacent, connectingEdge, etc.) on the student's Graph class
 *   -saves/loads the current graph
 *   -interacts with MyKruskal and MyPrimJarnik to generate minimum spanning forests
 *   -colors edges and displays cloud values when running MyKruskal and MyPrimJarniks
 *   -reports when the student does not return valid values from calling AdjacencyMatrixGraph and MinSpanFores methods
 */
class GraphCanvas implements CS16GraphVisualizer<VisualVertex> {
    private Pane canvasPane;  // graph display, where all vertices and edges are added

    private GraphVisualizer visualizer;  // for passing display information
    private GraphVisualizer.EdgeWeightSetting edgeSetting;  // indicates if edge weights should shown as distance (Euclidean) or should be custom-made
    
    // the current graph and msf
    private Graph<VisualVertex> graph;
    /**
     * Both are created by reflection in setupGraph and handed this canvas, so they can record
     * animation steps while running.
     */
    private MinSpanForest<VisualVertex> kruskalForest, primForest;
    
    // mapping graph edges to VisualEdges for displaying graph to screen
    private HashMap<CS16Edge<VisualVertex>, VisualEdge> visualEdges;
    
    // variables for MST algorithms
    private Collection<CS16Edge<VisualVertex>> finalMst;
    /**
     * Index i holds step i of the edge animation. It is emptied by resetMsf.
     */
    private List<HashMap<CS16Edge<VisualVertex>, Boolean>> mstSteps;  // set of coloring steps to run through if students implements edge decorator
    /**
     * Index i holds step i of the cloud animation, keyed by vertex element. It is emptied by
     * resetMsf.
     */
    private List<HashMap<VisualVertex, Integer>> cloudSteps;  // set of cloud steps to run through if student implements vertex decorator and parent decorator
    
    // selected elements
    private CS16Vertex<VisualVertex> selectedVertex1, selectedVertex2, fromVert;
    /**
     * The edge picked with a left click. Its weight can be changed through setSelectedEdgeWeight.
     */
    private GraphEdge<VisualVertex> selectedEdge;
    
    // tmp vertex and edge created when the user drags around the canvas (begins with a mousePressed event and ends with a mouseReleased event)
    private VisualVertex tempVertex;
    /**
     * Preview edge drawn from fromVert during a drag. It is reused as the real VisualEdge when the
     * edge is added.
     */
    private VisualEdge tempEdge;

    // background image of the pane
    private BackgroundImage backgroundImage;

    // saver/loader for saving and loading graphs to and from files
    private SaverLoader saverLoader;

    /**
     *  Returns a GraphCanvas, which creates a Pane with graphical elements (vertices and edges) to display the graph elements (vertices and edges) and instantiates
     * both a Kruskal and PrimJarnik class for adding MSTs.
     *  :param visualizer: display interface
     *  :param instructorFile: name of the file to instantiate Graph as
     */
    GraphCanvas(GraphVisualizer visualizer, String instructorFile) {
        this.visualizer = visualizer;
        saverLoader = new SaverLoader();
        edgeSetting = GraphVisualizer.EdgeWeightSetting.DISTANCE;
        visualEdges = new HashMap<>();
        mstSteps = new ArrayList<>();
        cloudSteps = new ArrayList<>();
        setupPane();
        setupGraph(instructorFile);
        // Registered last, because the handler reads the pane and the graph, both of which are set
        // up above.
        canvasPane.addEventHandler(MouseEvent.ANY, new MouseHandler());
    }

    private void setupPane(){
    	canvasPane = new Pane();
        // The fixed 840x375 size matches the margins checked in inCanvasBounds.
        canvasPane.setMaxSize(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        canvasPane.setMinSize(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        canvasPane.setStyle("-fx-background-color: white");
    }
    
    private void setupGraph(String instructorFile) {
    	// A null file name falls back to AdjacencyMatrixGraph.
    	String fileClass = instructorFile == null ? Constants.GRAPH_PATH : Constants.PACKAGE_NAME + "." + instructorFile;
    	
    	// set up graph
    	try {
	    	// Uses the class's first public constructor and calls it with no arguments, so that
	    	// constructor must take none. The class must sit in package graph, and its name is
	    	// given without ".java".
	    	graph = (Graph<VisualVertex>) Class.forName(fileClass).getConstructors()[0].newInstance();
    	}
    	catch (Exception e) {
    		System.err.println("Exception while instantiating Graph class. Make sure that your class is named " +
    				"AdjacencyMatrixGraph or that your file parameter in App.java is correct (you should not include " +
    				".java in the file name)!");
    		e.printStackTrace();
    		// The visualizer cannot run without a graph, so the whole process exits with status
    		// -1.
    		System.exit(-1);
    	}
    	
    	// set up Kruskal forest
    	try {
    	    kruskalForest = (MinSpanForest<VisualVertex>) Class.forName(Constants.KRUSKAL_PATH).getConstructors()[0].newInstance();
        }
        catch (Exception e) {
    	    System.err.println("Exception while instantiating Kruskal's algorithm class. Make sure that your class is named MyKruskal!");
    	    e.printStackTrace();
    	    System.exit(-1);
        }
    	
    	// set up Prim-Jarnik forest
        try {
            primForest = (MinSpanForest<VisualVertex>) Class.forName(Constants.PRIM_PATH).getConstructors()[0].newInstance();
        }
        catch (Exception e) {
            System.err.println("Exception while instantiating Prim-Jarnik's algorithm class. Make sure that your class is named MyPrimJarnik!");
            e.printStackTrace();
            System.exit(-1);
        }
    }

    /** *************************************************************************************************************
     * **************************************************** SETTINGS  **********************************************
     * ************************************************************************************************************ */

    /**
     *  Sets background of canvasPane to image specified by path (if this image exists).
     *  :param path: path to the file containing the desired background image
     */
    void setBackgroundImage(String path) {
        // A null or missing path leaves the plain white background.
        if (path != null && new File(path).exists()) {
            // Image expects a URL string, so the file path is given the "file:" scheme.
            Image image = new Image("file:"+path);
            backgroundImage = new BackgroundImage(image, BackgroundRepeat.NO_REPEAT,
                    BackgroundRepeat.NO_REPEAT, BackgroundPosition.CENTER,
                    new BackgroundSize(BackgroundSize.AUTO, BackgroundSize.AUTO, false, false, true, true));
            canvasPane.setBackground(new Background(backgroundImage));
        }
    }

    /**
     * Sets whether VisualEdge labels will display the Euclidean edge distance, or a custom edge label.
     *  :param edgeSetting: either CUSTOM or DISTANCE from GraphVisualizer.EdgeWeightSetting
     */
    void setEdgeWeightSetting(GraphVisualizer.EdgeWeightSetting edgeSetting) {
        this.edgeSetting = edgeSetting;
    }

    /**
     *  Sets the element of the selected edge (i.e., the graph weight returned by functions in the Graph ADT) to the value specified and
     * updates the VisualEdge weight (whether this is the Euclidean distance or custom edge weight).
     *  :param weight: the custom edge weight to set the selected edge to (NOTE: only applies when using custom edge weights)
     */
    void setSelectedEdgeWeight(int weight) {
        if (selectedEdge != null) {
            // In DISTANCE mode the typed weight is replaced by -1 before being passed on.
            if (edgeSetting == GraphVisualizer.EdgeWeightSetting.DISTANCE)  // distance setting ignores the custom weight
                weight = Constants.DISTANCE_WEIGHT;
            VisualEdge edge = visualEdges.get(selectedEdge);
            if (edge != null) {
                edge.setEdgeWeight(weight);
                // The graph element is set from the weight the VisualEdge reports, not from the
                // raw argument.
                selectedEdge.setElement(edge.getEdgeWeight());
            }
        }
    }

    /**
     *  Returns the Pane where the graph display is drawn.
     *  :return: the bottom-most Pane which is added to the main scene
     */
    Node getNode() { 
    	return canvasPane; 
    }

    /** Returns the SaverLoader class associated with this GraphCanvas. */
    SaverLoader getSaverLoader() { 
    	return saverLoader; 
    }
    
    /** *************************************************************************************************************
     * *************************************************** GRAPH METHODS  ******************************************
     * ************************************************************************************************************ */
    
    /** 
     * Tests the method areAdjacent(v1,v2) by calling it on the currently selected vertices (with labels 1 and 2). Displays return value of method. 
     */
    void areAdjacent() {
    	visualizer.displayTitle("Performing areAdjacent(v1, v2)");
    	boolean isAdjacent = false;
    	boolean isException = false;
    	// The selections are passed as they are, even when null, so the graph implementation
    	// decides how to handle a missing selection.
    	try {
    		isAdjacent = graph.areAdjacent(selectedVertex1, selectedVertex2);
    	}
    	catch (InvalidVertexException e) {
    		isException = true;
    		visualizer.displayText("InvalidVertexException caught:");
    		visualizer.displayText(" -> " + e.getMessage());
    		visualizer.displayText("Stack trace sent to standard out.");
    		e.printStackTrace();
    	}
    	catch (Exception e) {
    		isException = true;
    		visualizer.displayText("Exception caught: " + e.getMessage());
    		visualizer.displayText("Stack trace sent to standard out.");
    		e.printStackTrace();
    	}
    	if (!isException) {
    		visualizer.displayText("Returned " + isAdjacent + ".");
    	}
    }
    
    /** 
     * Tests the method connectingEdge(v1,v2) by calling it on the currently selected vertices (with labels 1 and 2). 
     * Appropriate message for no connecting edge is displayed if NoSuchEdgeException is thrown. 
     */
    void connectingEdge() {
    	visualizer.displayTitle("Performing connectingEdge(v1, v2)");
    	CS16Edge<VisualVertex> returnedEdge = null;
    	boolean isException = false;
    	try {
    		returnedEdge = graph.connectingEdge(selectedVertex1, selectedVertex2);
    	}
    	catch (InvalidVertexException e) {
    		isException = true;
    		visualizer.displayText("InvalidVertexException caught:");
    		visualizer.displayText(" -> " + e.getMessage());
    		visualizer.displayText("Stack trace sent to standard out.");
    		e.printStackTrace();
    	}
    	catch (NoSuchEdgeException e) {
    		isException = true;
    		visualizer.displayText("NoSuchEdgeExeption caught:");
    		visualizer.displayText(" -> " + e.getMessage());
    		visualizer.displayText("Stack trace sent to standard out.");
    		e.printStackTrace();
    	}
    	catch (Exception e) {
    		isException = true;
    		visualizer.displayText("Exception caught: " + e.getMessage());
    		visualizer.displayText("Stack trace sent to standard out.");
			e.printStackTrace();
    	}
    	if (!isException) {
    		if (returnedEdge == null)
    			visualizer.displayText("Returned a null edge!");
    		else {
    			int weight = returnedEdge.element();
    			visualizer.displayText("Returned edge with weight " + weight + ".");
    		}	
    	}
    }
    
    /** 
     * Tests the method endVertices(e) by calling it on the currently selected edge. Appropriately displays if an InvalidEdgeException is thrown.
     */
    void endVertices() { 
    	visualizer.displayTitle("Performing endVertices(e)");
    	List<CS16Vertex<VisualVertex>> returnedList = null;
    	boolean isException = false;
    	try {
    		returnedList = graph.endVertices(selectedEdge);
    	}
    	catch (InvalidEdgeException e) {
    		isException = true;
    		visualizer.displayText("InvalidEdgeExeption caught:");
    		visualizer.displayText(" -> " + e.getMessage());
    		visualizer.displayText("Stack trace sent to standard out.");
    		e.printStackTrace();
    	}
    	catch (Exception e) {
    		isException = true;
    		visualizer.displayText("Exception caught: " + e.getMessage());
    		visualizer.displayText("Stack trace sent to standard out.");
    		e.printStackTrace();
    	}
    	if (!isException) {
    		if (returnedList == null) {
    			visualizer.displayText("Returned a null list!");
    		}
    		else if (returnedList.size() != 2) {
    			visualizer.displayText("Returned list does not have size 2!");
    		}
    		else {
    			visualizer.displayText("The following vertices were returned:");
    			if (returnedList.get(0) == null) {
    				visualizer.displayText(" -> 'From' vertex is null!");
    			}
    			else {
    				String vName = returnedList.get(0).element().getVertName();
    				visualizer.displayText(" -> 'From' vertex has label " + vName + ".");
    			}
    			if (returnedList.get(1) == null) {
    				visualizer.displayText(" -> 'To' vertex is null!");
    			}
    			else {
    				String vName = returnedList.get(1).element().getVertName();
    				visualizer.displayText(" -> 'To' vertex has label " + vName + ".");
    			}
    		}  			
    	}
    }
    
    /** 
     * Tests the method opposite(v,e) by calling it on the currently selected edge and vertex (v1 if it exists).
     * Appropriately displays if any InvalidEdgeException or InvalidVertexException/NoSuchVertexException is thrown.
     */
    void opposite() {
    	visualizer.displayTitle("Performing opposite(v1, e)");
    	CS16Vertex<VisualVertex> returnedVertex = null;
    	boolean isException = false;
    	try {
    		returnedVertex = graph.opposite(selectedVertex1, selectedEdge);
    	}
    	catch (InvalidVertexException e) {
    		isException = true;
    		visualizer.displayText("InvalidVertexException caught:");
    		visualizer.displayText(" -> " + e.getMessage());
    		visualizer.displayText("Stack trace sent to standard out.");
    		e.printStackTrace();
    	}
    	catch (NoSuchVertexException e) {
    		isException = true;
    		visualizer.displayText("NoSuchVertexException caught:");
    		visualizer.displayText(" -> " + e.getMessage());
    		visualizer.displayText("Stack trace sent to standard out.");
    		e.printStackTrace();
    	}
    	catch (InvalidEdgeException e) {
    		isException = true;
    		visualizer.displayText("InvalidEdgeExeption caught:");
    		visualizer.displayText(" -> " + e.getMessage());
    		visualizer.displayText("Stack trace sent to standard out.");
    		e.printStackTrace();
    	}
    	catch (Exception e) {
    		isException = true;
    		visualizer.displayText("Exception caught: " + e.getMessage());
    		visualizer.displayText("Stack trace sent to standard out.");
    		e.printStackTrace();
    	}
    	if (!isException) {
    		if (returnedVertex == null)
    			visualizer.displayText("Returned a null vertex!");
    		else {
    			String vName = returnedVertex.element().getVertName();
    			visualizer.displayText("Returned a vertex with label " + vName + ".");
    		}
    	}
    }
    
    /** 
     * Clears the currently displayed graph. Tests the method clear() by calling it. 
     * clear() must clear edges() and vertices() iterators, which cause an error if they are non-empty.
     *  :param display: when false, no messages are printed to visualizer
     */
    void clear(boolean display) {
    	boolean isException = false;
       	if (display)
    		visualizer.displayTitle("Performing clear()");
    	// reset() walks the graph's vertices and edges to clear labels and highlights, so it runs
    	// before the pane and graph are emptied.
    	VisualVertex.ResetNextVertName();
    	reset();
    	canvasPane.getChildren().clear();
    	visualEdges.clear();
    	try {
    		graph.clear();
    	}
    	catch (Exception e) {
    		isException = true;
    		visualizer.displayText("Exception caught: " + e.getMessage());
    		visualizer.displayText("Stack trace sent to standard out.");
    		e.printStackTrace();
    	}
    	// Checked even if clear() threw. A leftover vertex or edge counts as an error, and error
    	// messages appear even when display is false.
    	if (graph.vertices() != null && graph.vertices().hasNext()) {
			visualizer.displayText("Iterator returned by vertices() is not empty!");
			isException = true;
		}
		if (graph.edges() != null && graph.edges().hasNext()) {
			visualizer.displayText("Iterator returned by edges() is not empty!");
			isException = true;
		}
    	if (!isException && display) {
    		visualizer.displayText("Finished clear.");
    	}
    }
    
    /** 
     * Tests the incidentEdges(v) method on the currently selected vertex (with label 1, if it exists). 
     * Appropriate messages displayed if the student does not return a valid iterator.
     */
    void incidentEdges() { 
    	visualizer.displayTitle("Performing incidentEdges(v1)");
    	Iterator<CS16Edge<VisualVertex>> edgeIterator = null;
    	boolean isException = false;
    	try {
    		edgeIterator = graph.incidentEdges(selectedVertex1);
    	}
    	catch (InvalidVertexException e) {
    		isException = true;
    		visualizer.displayText("InvalidVertexException caught:");
    		visualizer.displayText(" -> " + e.getMessage());
    		visualizer.displayText("Stack trace sent to standard out.");
    		e.printStackTrace();
    	}
    	catch (Exception e) {
    		isException = true;
    		visualizer.displayText("Exception caught: " + e.getMessage());
    		visualizer.displayText("Stack trace sent to standard out.");
    		e.printStackTrace();
    	}
    	if (!isException) {
    		if (edgeIterator == null) {
    			visualizer.displayText("Returned a null iterator.");
    			return;
    		}
    		if (!edgeIterator.hasNext())
    			visualizer.displayText("Returned an empty iterator.");
    		else {
    			visualizer.displayText("Returned the following edges:");
    		}
    		// A null edge is reported and iteration continues, so every element is listed.
    		while(edgeIterator.hasNext()) {
    			CS16Edge<VisualVertex> e = edgeIterator.next();
    			if (e == null)  	
    				visualizer.displayText("-> Iterator contains a null edge!");
    			else {
    				int weight = e.element();
    				visualizer.displayText(" -> edge with weight " + weight);
    			}
    		}
    	}
    }
    
    /** 
     * Gets and prints the labels of vertices returned by the method vertices(). Appropriate message printed if null iterator returned.
     */
    void vertices() {
    	visualizer.displayTitle("Performing vertices()");
    	reset();
        Iterator<CS16Vertex<VisualVertex>> vertexIterator = getVertexIterator();
        // getVertexIterator has already reported a null iterator or null vertex, so nothing more
        // is printed in that case.
        if (vertexIterator != null) {
            if (!vertexIterator.hasNext()) {
                visualizer.displayText("Vertex iterator is empty.");
            } else
                visualizer.displayText("Returned the following vertices:");
            while(vertexIterator.hasNext()) {
                CS16Vertex<VisualVertex> v = vertexIterator.next();
                String vName = v.element().getVertName();
                visualizer.displayText(" -> vertex with label " + vName);
            }
        }
    }

    /** 
     * Gets and prints the labels of edges returned by the method edges(). Appropriate messages printed if null iterator returned.
     */
    void edges() { 
    	visualizer.displayTitle("Performing edges()");
        reset();
        Iterator<CS16Edge<VisualVertex>> edgeIterator = getEdgeIterator();
        if (edgeIterator != null) {
        	if (!edgeIterator.hasNext()) 
        		visualizer.displayText("Returned an empty iterator.");
        	else {
        		visualizer.displayText("Returned the following edges:");
        	}
        	while(edgeIterator.hasNext()) {
        		int weight = edgeIterator.next().element();
        		visualizer.displayText(" -> edge with weight " + weight);
        	}
        }
    }
    
    /** *************************************************************************************************************
     * ************************************************** ALGORITHM METHODS  ****************************************
     * ************************************************************************************************************ */
    
    /** 
     * Tests genMinSpanForest() from MyKruskal.java and shows the returned MSF in the GraphCanvas window.
     */ 
    void kruskal() { 
    	visualizer.displayTitle("Performing Kruskal's algorithm:");
    	// reset() empties mstSteps and cloudSteps. It has to run before genMinSpanForest, which
    	// fills them again through the addEdgeAnimation/addCloudAnimation callbacks on this
    	// object. Otherwise steps from an earlier run would pile up.
    	reset();
    	finalMst = kruskalForest.genMinSpanForest(graph, this); 
    	if (finalMst == null) {
    		visualizer.displayTitle("MSF returned by genMinSpanForest() is null.");
    	}
    	else {
    		boolean success = displayMst(finalMst);
    		if (success)
    			visualizer.displayText("Displaying minimum spanning forest.");
    		// The slider is offered only if the algorithm recorded at least one edge or cloud step
    		// while running.
    		if (mstSteps.size() > 0 || cloudSteps.size() > 0) {
    			ChangeListener<Object> listener = new ChangeListener<>() {
					@Override
					public void changed(ObservableValue<? extends Object> observable, Object oldValue, Object newValue) {
						Double step = (Double) newValue;
						// The slider reports a Double and can pass through fractional values while
						// dragging. Only whole positions redraw the graph.
						if (step % 1 == 0) {
							resetEdges();
							resetVertexNames();
							// Positions 0 to max-1 replay recorded steps, and the extra last
							// position shows the final forest. Example: 3 edge steps and 5 cloud
							// steps give positions 0 to 5. Edges are colored only at 0 to 2,
							// clouds at 0 to 4, and position 5 shows the returned forest.
							if (step == Math.max(mstSteps.size(), cloudSteps.size())) {
								displayMst(finalMst);
							}
							else {
								if (step < mstSteps.size()) {
									displayMst(getEdgesInMst(mstSteps.get(step.intValue())));
								}
								if (step < cloudSteps.size()) {
									displayClouds(cloudSteps.get(step.intValue()));
								}
							}
						}
					}
				};
				int maxSize = Math.max(mstSteps.size(), cloudSteps.size());  // max number of steps for MST or cloud animations
                visualizer.setupSlider(listener, maxSize);
            }
    	}
    }
    
    /** 
     * Tests genMinSpanForest() from MyPrimJarnik.java and shows the returned MST in the GraphCanvas window.
     */
    void primJarnik() {
    	visualizer.displayTitle("Performing Prim-Jarniks's algorithm:");
    	// Must precede genMinSpanForest so that only this run's animation steps are recorded.
    	reset();
    	finalMst = primForest.genMinSpanForest(graph, this); 
    	if (finalMst == null) {
    		visualizer.displayTitle("MSF returned by genMinSpanForest() is null.");
    	}
    	else {
    		boolean success = displayMst(finalMst);
    		if (success)
    			visualizer.displayText("Displaying minimum spanning forest.");
    		if (mstSteps.size() > 0) {
    			ChangeListener<Object> listener = new ChangeListener<>() {
					@Override
					public void changed(ObservableValue<? extends Object> observable, Object oldValue, Object newValue) {
						Double step = (Double) newValue;
						if (step % 1 == 0) {
							resetEdges();
							if (step < mstSteps.size())
								displayMst(getEdgesInMst(mstSteps.get(step.intValue())));
						}
					}
				};
                // Unlike Kruskal, the slider ends at the last recorded step with no extra
                // final-forest position, and cloud steps are never replayed.
                visualizer.setupSlider(listener, mstSteps.size()-1);
            }
    	}
    }
    
    /** 
     * Will display MST/MSF in different color (letting student know the step of the minimum spanning algorithm).
     */
    private boolean displayMst(Collection<CS16Edge<VisualVertex>> mst) {
    	boolean success = true;
    	// Stops at the first null edge and returns false. Edges colored before it stay colored.
    	// Edges with no VisualEdge are skipped silently.
    	for (CS16Edge<VisualVertex> e : mst) {
    		if (e == null) {
    			visualizer.displayText("One of the edges returned by your genMinSpanForest() method is null.");
    			success = false;
    			break;
    		}
    		if (visualEdges.containsKey(e))
    			visualEdges.get(e).colorEdge();
    	}
    	return success;
    }
    
    /**
     *  Sets the value displayed in each vertex to its current cloud label.
     *  :param cloudSteps: mapping of vertex elements (the underlying VisualVertex object, NOT its graphical label) to their cloud label
     */
    private void displayClouds(HashMap<VisualVertex, Integer> cloudSteps) {
    	// Sets each label to the vertex's cloud value. resetVertexNames puts the own names back.
    	for (VisualVertex v : cloudSteps.keySet()) {
    		if (v == null)
    			visualizer.displayText("One of the vertices in the cloud decorator passed to addCloudAnimation method is null.");
    		else
    			v.setVertName(cloudSteps.get(v) + "", false);
    	}
    }
    
    /** *************************************************************************************************************
     * ********************************************** CS16GRAPHVISUALIZER METHODS  **********************************
     * ************************************************************************************************************ */
    
    /** 
     * Returns the edges marked as part of the MST/MSF in the given edge decoration step. Null edges are reported and skipped.
     */
    private List<CS16Edge<VisualVertex>> getEdgesInMst(HashMap<CS16Edge<VisualVertex>, Boolean> edgeDecorator) {
    	List<CS16Edge<VisualVertex>> mstEdges = new ArrayList<>();
    	// Only edges mapped to true at this step are returned.
    	for (CS16Edge<VisualVertex> e : edgeDecorator.keySet()) {
    		if (e == null) {
    			visualizer.displayText("One of the edges in the edge decorator passed into the addEdgeAnimation method is null.");
    		}
    		else if (edgeDecorator.get(e))
    			mstEdges.add(e); 
    	}
    	return mstEdges;
    }
    
    /** Stores a key and value for each edge in the expected graph element/boolean mapping (i.e., if this edge is included in the MST at this step). */
    @Override
    public void addEdgeAnimation(CS16Decorator<CS16Edge<VisualVertex>, Boolean> edgeDecorator) {
        // Copies the decorator's current keys and values into a new map, so later changes made by
        // the algorithm do not alter steps already recorded. Null keys are reported and dropped.
        HashMap<CS16Edge<VisualVertex>, Boolean> eDecorator = new HashMap<>();
        for (CS16Edge<VisualVertex> e : edgeDecorator.getKeys()) {
        	if (e == null) { 
        		visualizer.displayText("One of the edges in the edge decorator passed into the addEdgeAnimation method is null.");
        	}
        	else {
                Boolean isEdgeInMST = edgeDecorator.getDecoration(e);
                eDecorator.put(e, isEdgeInMST);
        	}
        }
        mstSteps.add(eDecorator);
    }

    /** Adds element to cloudSteps after mapping each vertex element to the cloud value of the root of its parent chain. */
    @Override
    public void addCloudAnimation(CS16Decorator<CS16Vertex<VisualVertex>, Integer> cloudDecorator,
                                  CS16Decorator<CS16Vertex<VisualVertex>, CS16Vertex<VisualVertex>> parentDecorator) {
    	if (cloudDecorator == null) {
    		visualizer.displayText("Cloud decorator passed into addCloudAnimation is null.");
    	}
    	else if (parentDecorator == null) {
    		visualizer.displayText("Parent decorator passed into addCloudAnimation is null.");
    	}
    	else {
    		HashMap<VisualVertex, Integer> cDecorator = new HashMap<>();
        	Iterator<CS16Vertex<VisualVertex>> vIterator = getVertexIterator();
        	while(vIterator != null && vIterator.hasNext()) { 
        		CS16Vertex<VisualVertex> v = vIterator.next();
        		// Follows parent decorations until a vertex has no parent or is its own parent,
        		// and uses that root's cloud value. Example: parent(C)=B, parent(B)=A, parent(A)=A
        		// and cloud(A)=0 gives C, B and A all the label 0.
        		CS16Vertex<VisualVertex> cloudV = v;
        		// follow parent decorations up to the root vertex of the cloud
        		while (parentDecorator.getDecoration(cloudV) != null && parentDecorator.getDecoration(cloudV) != cloudV)
        			cloudV = parentDecorator.getDecoration(cloudV);
        		// Keyed by the VisualVertex element rather than the graph vertex, so displayClouds
        		// can relabel it directly.
        		cDecorator.put(v.element(), cloudDecorator.getDecoration(cloudV));
        	}
        	cloudSteps.add(cDecorator);
    	}	
    }
    
    /**
     * Attempts to return an iterator over graph vertices.
     *  :return: a non-null iterator over all graph vertices; if the student has returned a null iterator or one containing
     * a null vertex, prints an error message and returns null
     */
    private Iterator<CS16Vertex<VisualVertex>> getVertexIterator() {
    	Iterator<CS16Vertex<VisualVertex>> vertexIterator = graph.vertices();
        if (vertexIterator == null) {
            visualizer.displayText("Vertex iterator is null.");
            return null;
        }
        while(vertexIterator.hasNext())
            if (vertexIterator.next() == null) {
                visualizer.displayText("Vertex in vertex iterator is null.");
                return null;
            }
        // Each call to vertices() must return a fresh iterator from the start, because the first
        // one is used up by the null scan above. Callers therefore always get an unconsumed
        // iterator, and each call walks the vertex list twice.
        return graph.vertices(); // reset iterator
    }
    
    /**
     * Attempts to return an iterator over graph edges.
     *  :return: a non-null iterator over all graph edges; if the student has returned a null iterator or one containing
     * a null edge, prints an error message and returns null
     */
    private Iterator<CS16Edge<VisualVertex>> getEdgeIterator() {
    	Iterator<CS16Edge<VisualVertex>> edgeIterator = graph.edges();
        if (edgeIterator == null) {
            visualizer.displayText("Edge iterator is null.");
            return null;
        }
        while(edgeIterator.hasNext())
            if (edgeIterator.next() == null) {
                visualizer.displayText("Edge in edge iterator is null.");
                return null;
            }
        // Each call to edges() must return a fresh iterator from the start, because the scan above
        // has already used up the first one.
        return graph.edges(); // reset iterator
    }
    
    /** 
     * Class for loading graphs (lists of vertices and edges) from text files and saving graphs to text files. 
     * Written to save/load planar graphs (where each vertex has an x-y value and each edge has a weight).
     */
    class SaverLoader {
    	private BufferedWriter saver;
    	private BufferedReader loader;
    	private static final String VERTEX_HEADER = "*** VERTICES ***\n";
    	private static final String EDGE_HEADER = "*** EDGES ***\n";
    	
    	String getFileName(boolean save) {
    		FileChooser fileChooser = new FileChooser();
        	File selectedFile = null;
        	if (save) {
        		fileChooser.setTitle("Save as...");
            	// The dialog needs the pane to be in a window and blocks until it closes.
            	// Cancelling gives null, which callers treat as doing nothing.
            	selectedFile = fileChooser.showSaveDialog(canvasPane.getScene().getWindow());
        	}	
        	else {
        		fileChooser.setTitle("Open...");
            	selectedFile = fileChooser.showOpenDialog(canvasPane.getScene().getWindow());
        	}
        	if (selectedFile == null)
        		return null;
        	else
                return selectedFile.getAbsolutePath();
        }
    	
    	/** Saves the current graph to the user-specified file. 
    	 * First writes all vertex information followed by all edge information.*/
    	void save() throws IOException {
    		reset();
    		String fileName = getFileName(true);
    		if (fileName != null) {
    			visualizer.displayTitle("Saving graph to " + fileName + ":");
                try {
                    // FileWriter truncates an existing file as soon as it is opened. An early exit
                    // below therefore leaves the file empty or holding only the vertex section.
                    saver =  new BufferedWriter(new FileWriter(fileName));
                }
                catch(IOException e) {
                	visualizer.displayText("Failed to open file " + fileName + ". Exiting save.");
                    return;
                }
    			Iterator<CS16Vertex<VisualVertex>> vIterator = getVertexIterator();
    			if (vIterator == null) {
    				visualizer.displayText("Iterator returned by vertices is null. Exiting save.");
    				saver.close();
    				return;
    			}
                // Format: the vertex header, one "name x y" line per vertex, then the edge header
                // and one "name1 name2 weight" line per edge. load() expects exactly this.
                saver.write(VERTEX_HEADER);
    			while (vIterator.hasNext()) {
                    VisualVertex v = vIterator.next().element();
                    saver.write(v.getVertName() + " " + v.getX() + " " + v.getY() + "\n");
                }
    			Iterator<CS16Edge<VisualVertex>> eIterator = getEdgeIterator();
    			// With a null edge iterator, the file gets no edge header and the save still
    			// reports success.
    			if (eIterator != null) { 
                    saver.write(EDGE_HEADER);
                    while (eIterator.hasNext()) {
                        GraphEdge<VisualVertex> e = (GraphEdge<VisualVertex>) eIterator.next();
                        // get vertex names
                        List<CS16Vertex<VisualVertex>> eVertices = graph.endVertices(e);
                        // Each edge needs exactly two non-null end vertices, because both names
                        // are written on the edge line.
                        if (eVertices == null || eVertices.size() != 2 || eVertices.contains(null)) {
                            visualizer.displayText("List returned by endVertices is null or the wrong size. Exiting save.");
                            saver.close();
                            return;
                        }
                        saver.write(eVertices.get(0).element().getVertName() + " " + eVertices.get(1).element().getVertName() + " " + e.element() + "\n");
                    }
                }
                saver.close();
                visualizer.displayText("Finished save.");
    		}
    	}
    	
    	/** Attempts to open the graph file returned by getFileName(). If the user selects no file, the load process is ignored. 
    	 * First checks that the vertex section precedes the edge section, then loads vertices and edges. Edges may only
    	 * refer to vertices named in the vertex section; any malformed line aborts the load and clears the graph. */
    	void load() throws IOException {
    		String fileName = getFileName(false);
    		if (fileName != null) {
    			// The current graph is wiped as soon as a file is chosen, before the file is
    			// checked. A malformed file therefore leaves an empty canvas, while cancelling the
    			// chooser keeps the graph.
    			clear(false);
    			visualizer.displayTitle("Loading graph from " + fileName + ":");
    			// check file format
                try {
                    loader = new BufferedReader(new FileReader(fileName));
                    boolean vertSection = false, edgeSection = false;
                    String line;
                    // First pass checks only the header order. The vertex header may appear at
                    // most once and before any edge header, and the edge header at most once and
                    // after the vertex header. The file is not checked for having either header at
                    // all.
                    while ((line = loader.readLine()) != null) {
                        line = line.trim();
                        if (line.equals(VERTEX_HEADER.trim())) {
                            if (vertSection || edgeSection) {
                                visualizer.displayText("Incorrect file format for loading. Exiting load.");
                                clear(false);
                                loader.close();
                                return;
                            }
                            else
                                vertSection = true;
                        }
                        if (line.equals(EDGE_HEADER.trim())) {
                            if (!vertSection || edgeSection) {
                                visualizer.displayText("Incorrect file format for loading. Exiting load.");
                                clear(false);
                                loader.close();
                                return;
                            }
                            else
                                edgeSection = true;
                        }
                    }
                    // The file is reopened so the second pass starts reading from the first line
                    // again.
                    loader.close();
                    loader = new BufferedReader(new FileReader(fileName));
                }
                catch(IOException e) {
                	visualizer.displayText("Failed to open file " + fileName + ". Exiting load.");
                	clear(false);
                	if (loader != null)
                		loader.close();
                    return;
                }
    			// load each graph element
                boolean vertSection = true;  //check if in vertices section
                String vertName, line;
    	    	double x, y;
    	    	int weight;
                // create mapping between vertex names and actual vertices for adding edges (e.g., name 8 may not correspond
                // to 8th vertex created on screen); maintaining this mapping allows loading to avoid dependence on having the
                // same vertex labels for newly created edges as labels in the loaded file
                HashMap<String, CS16Vertex<VisualVertex>> labelMap = new HashMap<>();
                while ((line = loader.readLine()) != null) {
                    line = line.trim();  // get rid of leading/trailing white space
                    if (line.equals(VERTEX_HEADER.trim()))
                        continue;
                    if (line.equals(EDGE_HEADER.trim())) {
                        vertSection = false;
                        continue;
                    }
                    if (vertSection) {
                        // Fields are separated by exactly one space. A blank line, a doubled space
                        // or a name containing a space does not give three usable fields, so the
                        // load is aborted. Files written by save() end each line with one newline
                        // and contain no blank lines.
                        String[] parts = line.split(" ");
                        if (parts.length != 3) {  // malformed file
                            visualizer.displayText("Incorrect file format for loading. Exiting load.");
                            clear(false);
                            loader.close();
                            return;
                        }      
                        else {
                        	vertName = parts[0];  // first element should be name, second x, third y
                        	try {
                            x = Double.parseDouble(parts[1]);
                            y = Double.parseDouble(parts[2]);
                        	}
                        	catch(NumberFormatException e) {
                        		visualizer.displayText("Incorrect file format for loading. Exiting load.");
                                clear(false);
                                loader.close();
                                return;
                        	}
                            VisualVertex vert = new VisualVertex(x, y);
                            vert.setVertName(vertName, true);
                            // clear(false) reset the shared name counter, so it is advanced once
                            // per loaded vertex.
                            VisualVertex.incrementNextVertName();
                            canvasPane.getChildren().add(vert.getVertex());
                            CS16Vertex<VisualVertex> newVertex = graph.insertVertex(vert);
                            if (newVertex == null) {
                            	visualizer.displayText("vertex returned by insertVertex is null. Make sure that this method returns the newly created vertex!");
                            	clear(false);
                                loader.close();
                                return;
                            }
                            // A name repeated in the file overwrites the earlier mapping, so later
                            // edges attach to the last vertex with that name.
                            labelMap.put(vertName, newVertex);
                        }
                    }
                    else {  // in edges section
                        String[] parts = line.split(" ");
                        String vertName1, vertName2;
                        if (parts.length != 3) {  // malformed file
                            visualizer.displayText("Incorrect file format for loading. Exiting load.");
                            clear(false);
                            loader.close();
                            return;
                        }
                        else {
                        	vertName1 = parts[0];  // first two elements should be end vertex names, third the weight
                        	vertName2 = parts[1];
                        	// An edge naming a vertex that does not appear in the vertex section
                        	// aborts the whole load.
                        	if (labelMap.containsKey(vertName1) && labelMap.containsKey(vertName2)) {
                        		try {
                        			weight = Integer.parseInt(parts[2]);
                        		}
                        		catch(NumberFormatException e) {
                    	    		visualizer.displayText("Incorrect file format for loading. Exiting load.");
                    	            clear(false);
                    	            loader.close();
                    	            return;
                            	}
                                CS16Edge<VisualVertex> newEdge = graph.insertEdge(labelMap.get(vertName1), labelMap.get(vertName2), weight);
                                if (newEdge == null) {
                                	visualizer.displayText("Edge returned by insertEdge is null. Make sure that this method returns the newly created edge!");
                                	clear(false);
                                    loader.close();
                                    return;
                                }
                                // create visual edge between vertices
                                VisualEdge visEdge = new VisualEdge(labelMap.get(vertName1).element().getX(), labelMap.get(vertName1).element().getY(), GraphVisualizer.EdgeWeightSetting.CUSTOM, weight); // custom setting to display the loaded weights
                                visEdge.setEndPoint(labelMap.get(vertName2).element().getX(), labelMap.get(vertName2).element().getY());
                                visEdge.updateEdgeWeightLabel();
                                canvasPane.getChildren().addAll(visEdge.getEdgeNodes());
                                visEdge.toBack();
                                visualEdges.put(newEdge, visEdge);
                        	}
                        	else {
                        		visualizer.displayText("Incorrect file format for loading. Exiting load.");
                                clear(false);
                                loader.close();
                                return;
                        	}
                        }
                    }
                }
                loader.close();
                visualizer.displayText("Finished load.");
    		}
    	}
    }
    
    /** *************************************************************************************************************
     * ****************************************** SELECTING vertices, edges, graph, and drawing   **********************
     * ************************************************************************************************************ */
    
    private class MouseHandler implements EventHandler<MouseEvent> {
    	/**
    	 * startedWithPress is true only between a press that may draw and the matching release.
    	 * vertCreated marks a vertex made by that press.
    	 */
    	private boolean startedWithPress, rightClick, vertCreated;

    	@Override
    	public void handle(MouseEvent event) {
    		if (inCanvasBounds(event.getX(), event.getY())) {
    			EventType type = event.getEventType();
    			if (type == MouseEvent.MOUSE_PRESSED) { 
    				startedWithPress = true;
    				vertCreated = false;
    				rightClick = event.isSecondaryButtonDown();
                    // Every press inside the canvas discards any shown minimum spanning forest,
                    // animation steps and slider.
                    resetMsf();
    				// determine if vertex/edge was selected
    				CS16Edge<VisualVertex> selectedE = selectedEdge(event.getX(), event.getY());
    				// The edge test runs before the vertex test, so a press on a spot covered by
    				// both picks the edge.
    				if (selectedE != null) { // clicked on edge . . .
    					if (!rightClick) { // select
    						selectedEdge = (GraphEdge<VisualVertex>) selectedE;
                            visualizer.setupExistingEdgeWeightInterface();
                            visualEdges.get(selectedE).highlightEdge();
                            // Clearing startedWithPress keeps a drag that starts on a selected
                            // edge from drawing a preview.
                            startedWithPress = false;
    					}
    					else { // delete edge
    						removeEdge(selectedE);
    						// As after selecting, a drag from here draws no preview.
    						startedWithPress = false;
    					}
    				}
    				else {
    					fromVert = selectedVertex(event.getX(), event.getY());
    					if (fromVert != null) {
    						tempEdge = new VisualEdge(fromVert.element().getX(), fromVert.element().getY(), edgeSetting, visualizer.getCustomEdgeWeight());
    						canvasPane.getChildren().addAll(tempEdge.getEdgeNodes());
    						tempEdge.toBack();
    					}
    					else { // neither vertex nor edge selected -> press on empty canvas
    						// A press on empty canvas creates and inserts the vertex right away.
    						// The drag then draws an edge out of it, and a click without dragging
    						// leaves a lone vertex.
    						if (fromVert == null) { // need to create and insert new vertex before dragging/any line creating edges
    							VisualVertex newVert = new VisualVertex(event.getX(), event.getY());
    							newVert.setVertName();
    							canvasPane.getChildren().add(newVert.getVertex());
    							// reset() runs before insertVertex so fromVert is assigned only
    							// from the returned vertex.
    							reset();
    							fromVert = graph.insertVertex(newVert);
    							if (fromVert == null) {
    								canvasPane.getChildren().remove(newVert.getVertex());
    								if (tempVertex != null)
    									tempVertex.setVisible(false);
    								visualizer.displayTitle("Vertex returned by insertVertex is null. Make sure that this method returns the newly created vertex!");
    								return;
    							}
    							tempEdge =  new VisualEdge(fromVert.element().getX(), fromVert.element().getY(), edgeSetting, visualizer.getCustomEdgeWeight());
    							canvasPane.getChildren().addAll(tempEdge.getEdgeNodes());
    							tempEdge.toBack();
    							// Marks the vertex as new so that the release over it is not
    							// treated as a selecting click.
    							vertCreated = true;
    						}
    					}
    				}
    			}
    			else if (type == MouseEvent.MOUSE_DRAGGED) {
    				if (startedWithPress) {
    					CS16Vertex<VisualVertex> selectedV = selectedVertex(event.getX(), event.getY());
    					// Over empty space the preview vertex follows the cursor with a blank
    					// name. Over an unconnected vertex it shows that vertex's name and the
    					// add-edge label. Over the start vertex or a neighbor the preview is
    					// hidden.
    					if (selectedV == null) {
    						if (tempVertex == null) {
    							tempVertex = new VisualVertex(event.getX(), event.getY());
    							canvasPane.getChildren().add(tempVertex.getVertex());
    						}
    						tempVertex.relocate(event.getX(), event.getY());
    						tempVertex.setVertName("", false);
    						tempVertex.hideAddEdgeLabel();
    						tempVertex.setVisible(true);
    						if (tempEdge != null) { // this should ALWAYS be the case
    							tempEdge.setEndPoint(event.getX(), event.getY());
    							tempEdge.setVisible(true);
    							tempEdge.updateEdgeWeightLabel();
    						}
    					}
    					else if (!selectedV.equals(tempVertex) && !selectedV.equals(fromVert) && !graph.areAdjacent(fromVert, selectedV)) {
    						if (tempVertex != null) {
    							tempVertex.setVisible(true);
    							tempEdge.setVisible(true);
    							tempVertex.relocate(event.getX(), event.getY());
    							tempVertex.setVertName(selectedV.element().getVertName(), false);
    							tempVertex.showAddEdgeLabel();
    							tempEdge.setEndPoint(event.getX(), event.getY());
    							tempEdge.updateEdgeWeightLabel();
    						}
    					} 
    					else if (tempVertex != null) {
    						tempVertex.setVisible(false);
    						tempEdge.setVisible(false);
    					}
    				}
    			}
    			else if (type == MouseEvent.MOUSE_RELEASED) {
    				startedWithPress = false;
    				CS16Vertex<VisualVertex> selectedV = selectedVertex(event.getX(), event.getY());
    				if (selectedV != null) {
    					if (fromVert != null) { // could be null if something weird happened where consecutive MousePressed events occurred
    						// Releasing on the same vertex that was pressed counts as a click.
    						// This includes a plain click on empty canvas, because the vertex
    						// created on press is under the cursor.
    						if (fromVert.equals(selectedV)) {
    							// if clicking on vertex, remove tmp Vertex and tmp edge no matter what
    							canvasPane.getChildren().removeAll(tempEdge.getEdgeNodes());
    							if (rightClick)  // removes vertex (if right click) instead of selecting
                                    removeVertex(fromVert);
    							else if (!vertCreated) {
    								// Shift selects v2, which is allowed only once v1 has been
    								// selected.
    								if (event.isShiftDown()) {  // select second vertex
    									if (selectedVertex1 == null) {
    										visualizer.displayTitle("Error in selecting v2");
    										visualizer.displayText("v1 has not been selected yet!");
    									}
    									else {
    										selectedVertex2 = selectedV;
    										resetVertexLabel(2); // could have been labelled before and there was no reset()
                                            selectedV.element().select(2);
    									}
    								}
    								else { // select first vertex
    									selectedVertex1 = selectedV;
    									resetVertexLabel(1); // could have been labeled before and there was no reset()
                                        selectedV.element().select(1);
    								}
    							}
    						}
    						else { // create edge (assumes tempEdge has been created and is on screen)
    							tempEdge.setEndPoint(selectedV.element().getX(), selectedV.element().getY());
                                tempEdge.updateEdgeWeightLabel();
    							// areAdjacent stops a second edge from being drawn between the
    							// same pair. The preview tempEdge itself becomes the permanent
    							// VisualEdge.
    							if (!graph.areAdjacent(fromVert, selectedV)) { // add edge
    								CS16Edge<VisualVertex> newEdge = graph.insertEdge(fromVert, selectedV, tempEdge.getEdgeWeight());
    								if (newEdge == null) {
    									visualizer.displayTitle("Edge returned by insertEdge is null. Make sure that this method returns the newly created edge!");
    									return; // from edge then is null so can only return, ignoring the possible non-null vertex
    								}
    								visualEdges.put(newEdge, tempEdge);
    							}
    							else  // edge already exists between from vertex and selected edge . . . remove temp edge
    								canvasPane.getChildren().removeAll(tempEdge.getEdgeNodes());
    							if (tempVertex != null) { // if tempVertex was created
    								canvasPane.getChildren().remove(tempVertex.getVertex());
    								tempVertex = null;
    							}
    							// Clears fromVert and selections so the next gesture starts fresh.
    							reset();
    						}
    					}
    				}
    				else { // new vertex/edge has been created if tempVertex != null
    					// Reached only if the drag left the press vertex and ended over empty
    					// space. The release point becomes a new vertex joined to fromVert.
    					if (tempVertex != null) {
        					// need to create and insert new vertex before creating edges and removing tempvertex/edge
        					VisualVertex newVert = new VisualVertex(event.getX(), event.getY());
        					newVert.setVertName();
        					canvasPane.getChildren().add(newVert.getVertex());
        					CS16Vertex newV = graph.insertVertex(newVert);
        					if (newV == null) {
        						visualizer.displayTitle("Vertex returned by insertVertex is null. Make sure that this method returns the newly created vertex!");
        						canvasPane.getChildren().remove(newVert.getVertex());
        						if (tempVertex != null)
        							tempVertex.setVisible(false);
        					}
        					else {
        						if (!graph.areAdjacent(fromVert, newV)) { 
        							CS16Edge<VisualVertex> newEdge = graph.insertEdge(fromVert, newV, tempEdge.getEdgeWeight());
        							if (newEdge == null) {
        								visualizer.displayTitle("Edge returned by insertEdge is null. Make sure that this method returns the newly created edge!");
        								return; // from edge then is null so can only return, ignoring the possible non-null vertex
        							}
        							visualEdges.put(newEdge, tempEdge);
        						}
        						else
        							canvasPane.getChildren().removeAll(tempEdge.getEdgeNodes());
        						canvasPane.getChildren().remove(tempVertex.getVertex());
        						tempVertex = null;
        						reset();
        					}
    					}
    				}
    			} 
    		}
    		else if (tempVertex != null && tempEdge != null) { // hide the temporary drag graphics outside the canvas bounds
    			tempVertex.setVisible(false);
    			tempEdge.setVisible(false);
    		}
    	}
    	
    	/** Returns true if (x,y) is located on the canvasPane, leaving a margin around the border large enough for vertices to be displayed. */
    	private boolean inCanvasBounds(double x, double y) {
    		// Keeps a 12-pixel margin inside the fixed 840x375 pane: 840-12 = 828 and 375-12 =
    		// 363. Events outside it are otherwise ignored.
    		return x > 12 && x < 828 && y > 12 && y < 363;
    	}
    }
    
    /** 
     * Finds the vertex in the graph, returns null if the point is not inside any vertex.
     *  :param (x, y): location of current mouse click
     *  :return: first vertex containing this point if it exists, null if not
     */
    private CS16Vertex<VisualVertex> selectedVertex(double x, double y) {
    	Iterator<CS16Vertex<VisualVertex>> vIterator = getVertexIterator();
    	if (vIterator == null)
    		return null;
    	while (vIterator.hasNext()) {
    		CS16Vertex<VisualVertex> v = vIterator.next();
    		if (v.element().contains(x, y))
    			return v;
    	}
    	return null;
    }
    
    /**
     * Returns graph edge whose corresponding visualEdge contains this point. If no edge exists, will return null. 
     *  :param (x, y): cursor location during MOUSE_PRESSED event
     *  :return: graph edge correponding to VisualEdge, if any, containing (x, y)
     */
    private CS16Edge<VisualVertex> selectedEdge(double x, double y) {
    	Iterator<CS16Edge<VisualVertex>> eIterator = getEdgeIterator();
    	if (eIterator == null)
    		return null;
    	while(eIterator.hasNext()) {
    		CS16Edge<VisualVertex> e = eIterator.next();
    		VisualEdge visEdge = visualEdges.get(e);
    		if (visEdge != null && visEdge.contains(x, y)) {
    			// Clears any earlier highlight before the caller highlights the newly hit edge.
    			// Edges with no VisualEdge can never be hit.
    			resetEdges();
    			return e;
    		}
    	}
    	return null;
    }
    
    /** Sets the label of all vertices back to their own vertex name. */
    private void resetVertexNames() {
        Iterator<CS16Vertex<VisualVertex>> vIterator = getVertexIterator();
        if (vIterator != null)
            while(vIterator.hasNext())
                vIterator.next().element().resetVertName();
    }

    /**
     * Will calculate which vertices have a label associated with 'num', and call deselect() on all of these vertices.
     *  :param num: number of the vertex that was selected
     */
    private void resetVertexLabel(int num) {
    	Iterator<CS16Vertex<VisualVertex>> vIterator = getVertexIterator();
    	if (vIterator != null)
    		while (vIterator.hasNext()) {
    			CS16Vertex<VisualVertex> v = vIterator.next();
    			// isSelected() gives the selection label, so each label is held by at most one
    			// vertex.
    			if (v.element().isSelected() == num)
    				v.element().deselect();  // unhighlight so that this label doesn't show up on screen
    		}
    }
    
    /** Loops through edges and resets all edges to unselected. */
    private void resetEdges() { 
    	// Also puts the weight input back into new-edge mode.
    	visualizer.setupNewEdgeWeightInterface();  // resets weight interface if an edge was previously selected
    	Iterator<CS16Edge<VisualVertex>> eIterator = getEdgeIterator();
    	if (eIterator != null)
    		while (eIterator.hasNext()) {
    			VisualEdge visEdge = visualEdges.get(eIterator.next());
                if (visEdge != null)
                    visEdge.unhighlightEdge();
    		}
    }
    
    /** Resets calculations and animations associated with running Kruskal/Prim-Jarnik's algorithm. Removes slider and empties mstSteps and cloudSteps. */
    private void resetMsf() {
    	resetEdges();
        resetVertexNames(); 
        mstSteps.clear();
        cloudSteps.clear();
        visualizer.removeSlider();
        finalMst = null;
    }
    
    /** Called when user right clicks on vertex. Will remove the vertex from the graph and any incident edges from the canvas. */
    private void removeVertex(CS16Vertex<VisualVertex> v) {
    	// Edge visuals are taken off the pane before removeVertex, while incidentEdges can still
    	// be queried for this vertex.
    	reset();
    	// remove incident edges from pane
    	Iterator<CS16Edge<VisualVertex>> eIterator = graph.incidentEdges(v);
        if (eIterator == null)
            visualizer.displayTitle("incidentEdges() returned null. Make sure that your incident edge iterator is not null!");
    	while(eIterator != null && eIterator.hasNext()) {
    		CS16Edge<VisualVertex> e = eIterator.next();
    		if (visualEdges.containsKey(e))
    			canvasPane.getChildren().removeAll(visualEdges.get(e).getEdgeNodes());
    	}
    	// remove vertex
    	if (graph.removeVertex(v) != null)
            canvasPane.getChildren().remove(v.element().getVertex());
        else
            visualizer.displayTitle("removeVertex() returned null. Make sure to return the element of the removed vertex!");
    		
    }
    
    /** Called when user right clicks on an edge. Will remove edge from both the graph and canvasPane. */
    private void removeEdge(CS16Edge<VisualVertex> e) {
    	reset();
    	// The VisualEdge is removed from the pane whether or not the graph removal succeeds.
    	if (visualEdges.containsKey(e))
    		canvasPane.getChildren().removeAll(visualEdges.get(e).getEdgeNodes());
    	graph.removeEdge(e);
    }
    
    /** Resets selection, vertex labels, edge highlighting and minimum spanning forest state. */
    private void reset() {
    	// Selections are dropped first, and then the labels, highlights and animation state that
    	// show them are cleared.
    	fromVert = null;
		selectedVertex1 = selectedVertex2 = null;
		selectedEdge = null;
		resetVertexLabel(1);
		resetVertexLabel(2);
        resetEdges();
        resetMsf();
    }
}
