package support.graph;

import java.io.IOException;

import javafx.application.Platform;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Slider;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.stage.Modality;
import javafx.stage.Stage;

/**
 * The visual shell that wraps around the GraphCanvas. Takes a Stage and Graph
 * Type on instantiation.
 */

public class GraphVisualizer {

  /*
   * Application variables
   */
  private GraphCanvas canvas;
  private VBox root;
  private Stage instructionsStage;
  private Stage errorStage;

  /*
   * Interface variables
   */
  enum EdgeWeightSetting {
    RANDOM, DISTANCE, CUSTOM
  }

  /* Top row */
  private HBox weightBox;
  private Label weightLabel;
  private RadioButton randomWeight;
  private RadioButton distanceWeight;
  private RadioButton customWeight;
  private TextField weightField;
  private boolean createNew;

  /* Display section */
  private TextArea display;
  private StringProperty displayText;

  /* MSF Slider */
  private HBox sliderBox;
  private Slider msfSlider;

  /**
   * Main constructor for a graph visualizer - Takes a stage and graph type
   * 
   * @param stage
   *          the stage on which to create the visualizer
   * @param graphType
   *          the type of graph to create.
   */
  public GraphVisualizer(Stage stage, String graphType) {
    // The canvas must exist before setupGraphVisualizer, which adds canvas.getNode() as the first
    // child of root.
    canvas = new GraphCanvas(this, graphType);
    createNew = true;

    // root is created inside setupGraphVisualizer, so this call must come before the Scene is
    // built below.
    setupGraphVisualizer();
    setupInstructions();
    setupErrorPopup();

    stage.setScene(new Scene(root));
    stage.setTitle("Graph");
    stage.show();
  }

  /**
   * Alternative constructor that permits user to load in a custom background
   * image
   * 
   * @param stage
   *          The parent Stage
   * @param graphType
   *          the type of graph to create.
   * @param backgroundImage
   *          the file name of the image that you'd like as the background.
   */
  public GraphVisualizer(Stage stage, String graphType, String backgroundImage) {
    this(stage, graphType);
    // Runs after the delegated constructor, so the stage is already shown when the background
    // image is applied.
    canvas.setBackgroundImage(backgroundImage);

  }

  /**
   * Sets up the visualizer area - creates the window, buttons, containers, and
   * instruction window.
   */
  private void setupGraphVisualizer() {
    root = new VBox();
    // Equal min and max sizes fix the window content at 900x800.
    root.setMinSize(Constants.APP_WIDTH, Constants.APP_HEIGHT);
    root.setMaxSize(Constants.APP_WIDTH, Constants.APP_HEIGHT);
    root.setStyle("-fx-background-color: " + Constants.BACKGROUND_COLOR);
    root.setPadding(new Insets(Constants.APP_PADDING));
    root.setSpacing(Constants.APP_SPACING);

    /*
     * Add GraphCanvas to the visualizer
     */
    root.getChildren().add(canvas.getNode());

    /*
     * Add shell controls on the bottom panel
     */
    createEdgeWeightSettings();
    createGraphButtonsTop();
    createGraphButtonsBottom();
    createSpanningButtons();
    // Builds the slider box without adding it to root; it only appears through setupSlider.
    createSpanningSlider();
    createDisplay();
    createSaveLoadButtons();
  }

  /**
   * Creates the instruction panel
   */
  private void setupInstructions() {
    VBox box = new VBox();
    box.setPrefSize(Constants.INSTRUCTIONS_WIDTH, Constants.INSTRUCTIONS_HEIGHT);
    box.setStyle("-fx-background-color: " + Constants.BACKGROUND_COLOR);
    box.setSpacing(5);
    box.setPadding(new Insets(20));

    Label instructionHeader = new Label("Instructions");
    instructionHeader
        .setFont(Font.font("System", FontWeight.EXTRA_BOLD, 18.0));

    Label i1 = new Label("- Click to add a vertex");
    Label i2 = new Label("- Click and drag to create a new vertex and edge");
    Label i3 = new Label(
        "- Drag between two vertices to connect them with an edge");
    Label i4 = new Label("- Click a vertex to select it as v1");
    Label i5 = new Label("- Shift-click a vertex to select it as v2");
    Label i6 = new Label("- Click on an edge to select it");
    Label i7 = new Label("- Right-click on a vertex or edge to remove it");

    box.getChildren()
        .addAll(new Node[] { instructionHeader, i1, i2, i3, i4, i5, i6, i7 });

    instructionsStage = new Stage();
    Scene scene = new Scene(box);
    instructionsStage.setScene(scene);
    // Application modal, so showAndWait blocks input to the main window until this window is
    // closed.
    instructionsStage.initModality(Modality.APPLICATION_MODAL);
    instructionsStage.setTitle("Instructions");

  }

  /**
   * Creates the error pop-up for when the shell is given an invalid edge weight
   */
  private void setupErrorPopup() {
    VBox box = new VBox();
    box.setPrefSize(Constants.ERROR_WIDTH, Constants.ERROR_HEIGHT);
    box.setStyle("-fx-background-color: " + Constants.BACKGROUND_COLOR);
    box.setSpacing(5);
    box.setAlignment(Pos.CENTER);

    Label label1 = new Label("Error: Please enter an integer");
    Label label2 = new Label("between 1 and 999");
    label1.setFont(Font.font("System", FontWeight.EXTRA_BOLD, 18.0));
    label2.setFont(Font.font("System", FontWeight.EXTRA_BOLD, 18.0));

    box.getChildren().addAll(new Node[] { label1, label2 });

    // One error window is reused for every invalid weight entry.
    errorStage = new Stage();
    Scene scene = new Scene(box);
    errorStage.setScene(scene);
    errorStage.initModality(Modality.APPLICATION_MODAL);
    errorStage.setTitle("Error!");

  }

  /**
   * Creates the top bar of buttons for adjusting the edge weight settings
   */
  private void createEdgeWeightSettings() {
    weightBox = new HBox();
    weightBox.setPrefHeight(Constants.SETTINGS_HEIGHT);
    weightBox.setSpacing(Constants.SETTINGS_SPACING);
    weightBox.setAlignment(Pos.CENTER);

    weightLabel = new Label("Create new edge with weight: ");

    ToggleGroup toggleGroup = new ToggleGroup();

    randomWeight = new RadioButton("Random");
    randomWeight.setToggleGroup(toggleGroup);
    randomWeight.setOnMouseClicked(new EventHandler<MouseEvent>() {

      @Override
      public void handle(MouseEvent event) {
        canvas.setEdgeWeightSetting(EdgeWeightSetting.RANDOM);
      }
    });

    distanceWeight = new RadioButton("Distance");
    distanceWeight.setToggleGroup(toggleGroup);
    // Distance is the initial choice, and getCustomEdgeWeight returns -1 while it stays selected.
    distanceWeight.setSelected(true);
    distanceWeight.setOnMouseClicked(new EventHandler<MouseEvent>() {

      @Override
      public void handle(MouseEvent event) {
        // -1 is the same value getCustomEdgeWeight gives when Custom is not chosen; like Custom,
        // it is applied to the selected edge only while an existing edge is being edited. The
        // canvas setting changes to DISTANCE for new edges and for an existing edge being edited.
        if (!createNew) {
          canvas.setSelectedEdgeWeight(Constants.DISTANCE_WEIGHT);
        }
        canvas.setEdgeWeightSetting(EdgeWeightSetting.DISTANCE);
      }
    });

    // No text of its own; the weight field placed right after it acts as its label.
    customWeight = new RadioButton();
    customWeight.setToggleGroup(toggleGroup);
    customWeight.setOnMouseClicked(new EventHandler<MouseEvent>() {

      @Override
      public void handle(MouseEvent event) {
        canvas.setEdgeWeightSetting(EdgeWeightSetting.CUSTOM);
        // When editing an existing edge, the field's current value is applied to that edge at
        // once.
        if (!createNew) {
          canvas.setSelectedEdgeWeight(getCustomEdgeWeight());
        }
      }
    });

    weightField = new TextField("999");
    weightField.setPrefWidth(70);
    weightField.setOnMouseClicked(new EventHandler<MouseEvent>() {

      @Override
      public void handle(MouseEvent event) {
        // Selecting Custom here makes getCustomEdgeWeight read the field instead of returning -1.
        customWeight.setSelected(true);
        canvas.setEdgeWeightSetting(EdgeWeightSetting.CUSTOM);
      }

    });
    // Checks on every key release. The valid range is 1 to 999 inclusive, so "0" or "1000" is
    // rejected. An emptied field fails to parse and is also reset to 999.
    weightField.setOnKeyReleased(new EventHandler<KeyEvent>() {

      @Override
      public void handle(KeyEvent event) {
        try {
          int result = Integer.parseInt(weightField.getText());
          if (result < 1 || result > 999) {
            // Blocks until the popup is closed; only then is the text reset.
            errorStage.showAndWait();
            weightField.setText("999");
          }
        } catch (NumberFormatException e) {
          errorStage.showAndWait();
          weightField.setText("999");
        }
      }
    });

    weightBox.getChildren().addAll(new Node[] { weightLabel, randomWeight,
        distanceWeight, customWeight, weightField });
    root.getChildren().add(weightBox);
  }

  private void createGraphButtonsTop() {
    /* Middle row of buttons */
    HBox opBox = new HBox();
    opBox.setPrefHeight(Constants.SETTINGS_HEIGHT);
    opBox.setSpacing(Constants.SETTINGS_SPACING);
    opBox.setAlignment(Pos.CENTER);

    // 1.) areAdjacent(v1, v2)
    Button areAdjacent = new Button("areAdjacent(v1, v2)");
    areAdjacent.setOnAction(new EventHandler<ActionEvent>() {

      @Override
      public void handle(ActionEvent event) {
        canvas.areAdjacent();
      }
    });

    // 2.) connectingEdge(v1, v2)
    Button connectingEdge = new Button("connectingEdge(v1, v2)");
    connectingEdge.setOnAction(new EventHandler<ActionEvent>() {

      @Override
      public void handle(ActionEvent event) {
        canvas.connectingEdge();
      }
    });

    // 3.) endVertices(e)
    Button endVertices = new Button("endVertices(e)");
    endVertices.setOnAction(new EventHandler<ActionEvent>() {

      @Override
      public void handle(ActionEvent event) {
        canvas.endVertices();
      }
    });

    // 4.) opposite(v1, e)
    Button opposite = new Button("opposite(v1, e)");
    opposite.setOnAction(new EventHandler<ActionEvent>() {

      @Override
      public void handle(ActionEvent event) {
        canvas.opposite();
      }
    });
    opBox.getChildren().addAll(new Node[] { areAdjacent, connectingEdge,
        endVertices, opposite });
    root.getChildren().add(opBox);
  }

  /**
   * Creates the bottom row of buttons - details described within relevant code
   * snippets below.
   */
  private void createGraphButtonsBottom() {
    HBox qBox = new HBox();
    qBox.setPrefHeight(Constants.SETTINGS_HEIGHT);
    qBox.setSpacing(Constants.SETTINGS_SPACING);
    qBox.setAlignment(Pos.CENTER);

    // 1.) clear()
    Button clear = new Button("clear()");
    clear.setOnAction(new EventHandler<ActionEvent>() {

      @Override
      public void handle(ActionEvent event) {
        canvas.clear(true);
      }
    });

    // 2.) incidentEdges(v1)
    Button incidentEdges = new Button("incidentEdges(v1)");
    incidentEdges.setOnAction(new EventHandler<ActionEvent>() {

      @Override
      public void handle(ActionEvent event) {
        canvas.incidentEdges();
      }
    });

    // 3.) vertices()
    Button vertices = new Button("vertices()");
    vertices.setOnAction(new EventHandler<ActionEvent>() {

      @Override
      public void handle(ActionEvent event) {
        canvas.vertices();
      }
    });

    // 4.) edges()
    Button edges = new Button("edges()");
    edges.setOnAction(new EventHandler<ActionEvent>() {

      @Override
      public void handle(ActionEvent event) {
        canvas.edges();
      }
    });

    qBox.getChildren().addAll(new Node[] { clear, incidentEdges, vertices,
        edges });
    root.getChildren().add(qBox);
  }

  /**
   * Creates the buttons that control generating the minimum spanning forest
   * through Kruskal and Prim-Jarnik
   */
  private void createSpanningButtons() {
    HBox MSFbox = new HBox();
    MSFbox.setPrefHeight(Constants.SETTINGS_HEIGHT);
    MSFbox.setSpacing(Constants.SETTINGS_SPACING);
    MSFbox.setAlignment(Pos.CENTER);

    Button kruskal = new Button("Kruskal");
    kruskal.setOnAction(new EventHandler<ActionEvent>() {

      @Override
      public void handle(ActionEvent event) {
        canvas.kruskal();
      }
    });

    Button primJarnik = new Button("Prim-Jarnik");
    primJarnik.setOnAction(new EventHandler<ActionEvent>() {

      @Override
      public void handle(ActionEvent event) {
        canvas.primJarnik();
      }
    });

    MSFbox.getChildren().addAll(new Node[] { kruskal, primJarnik });
    root.getChildren().add(MSFbox);
  }

  /**
   * Creates the slider and its labels; it is only shown once set up through
   * setupSlider
   */
  private void createSpanningSlider() {
    sliderBox = new HBox();
    sliderBox.setPrefHeight(Constants.SETTINGS_HEIGHT);
    sliderBox.setSpacing(Constants.SETTINGS_SPACING);
    sliderBox.setAlignment(Pos.CENTER);

    msfSlider = new Slider();

    sliderBox.getChildren()
        .addAll(new Node[] { new Label("Animate MSF: "), msfSlider });
  }

  /**
   * Creates the display section
   */
  private void createDisplay() {
    HBox box = new HBox();
    box.setMinWidth(Constants.DISPLAY_WIDTH);
    box.setPrefHeight(Constants.DISPLAY_HEIGHT);
    box.setAlignment(Pos.CENTER);
    box.setPadding(new Insets(0, Constants.DISPLAY_PADDING, 0, Constants.DISPLAY_PADDING));

    display = new TextArea();
    // The text area is output only: it cannot be edited or take focus by tabbing.
    display.setEditable(false);
    display.setFocusTraversable(false);

    displayText = new SimpleStringProperty();
    displayText.setValue(
        "CS16 Graph Visualizer v2.0\n------------------------------------\n");
    // On each change, selecting up to the end and then deselecting leaves the caret at the end, so
    // the newest output stays in view.
    displayText.addListener(new ChangeListener<Object>() {

      @Override
      public void changed(ObservableValue<?> observable, Object oldValue,
          Object newValue) {
        display.selectPositionCaret(display.getLength());
        display.deselect();
      }
    });

    // Once bound, the text area's text can change only through displayText; setting it directly
    // throws.
    display.textProperty().bind(displayText);

    box.getChildren().add(display);
    root.getChildren().add(box);
  }

  /**
   * Creates the save/load buttons
   */
  private void createSaveLoadButtons() {
    HBox box = new HBox();
    box.setPrefHeight(Constants.SETTINGS_HEIGHT);
    box.setSpacing(Constants.SETTINGS_SPACING);
    box.setAlignment(Pos.CENTER);

    Button saveButton = new Button("Save Graph");
    saveButton.setOnAction(new EventHandler<ActionEvent>() {

      @Override
      public void handle(ActionEvent event) {
        try {
          // Only IOException is caught and reported in the display; other exceptions propagate.
          canvas.getSaverLoader().save();
        } catch (IOException e) {
          displayTitle("IOException when saving graph.");
        }
      }
    });

    Button loadButton = new Button("Load Graph");
    loadButton.setOnAction(new EventHandler<ActionEvent>() {

      @Override
      public void handle(ActionEvent event) {
        try {
          canvas.getSaverLoader().load();
        } catch (IOException e) {
          displayTitle("IOException when loading graph.");
        }
      }
    });

    Button instructionButton = new Button("Instructions");
    instructionButton.setOnAction(new EventHandler<ActionEvent>() {

      @Override
      public void handle(ActionEvent event) {
        instructionsStage.showAndWait();
      }
    });

    Button quit = new Button("Quit");
    quit.setOnAction(new EventHandler<ActionEvent>() {

      @Override
      public void handle(ActionEvent event) {
        // Ends the JavaFX application, closing every window including the popups.
        Platform.exit();
      }
    });

    box.getChildren().addAll(new Node[] { saveButton, loadButton,
        instructionButton, quit });
    root.getChildren().add(box);
  }

  /**
   * Sets up the edge weight interface if user selects an already extant edge
   */
  void setupExistingEdgeWeightInterface() {
    weightLabel.setText("Set existing edge weight to: ");
    // Random applies only to new edges, so it is hidden while an existing edge is edited.
    if (weightBox.getChildren().contains(randomWeight)) {
      weightBox.getChildren().remove(randomWeight);
    }
    // setSelected does not fire the mouse click handlers, so the canvas weight setting is not
    // changed here.
    distanceWeight.setSelected(true);
    createNew = false;
  }

  /**
   * Sets up the edge weight interface if a new edge will be created
   */
  void setupNewEdgeWeightInterface() {
    weightLabel.setText("Create new edge with weight: ");
    if (!weightBox.getChildren().contains(randomWeight)) {
      // Reinserted at index 1, right after the label, to restore the original order. The contains
      // check matters because adding a node that is already a child throws.
      weightBox.getChildren().add(1, randomWeight);
    }
    createNew = true;
  }

  /**
   * Gets the custom edge weight from the field if the correct radio button is
   * toggled
   * 
   * @return - the custom edge weight (as set by the user), or -1 if the custom
   *         option is not selected
   */
  int getCustomEdgeWeight() {

    // Parse errors reset the field to 999 and return 999. The range is not checked here; the key
    // handler enforces 1 to 999.
    if (randomWeight.isSelected() || distanceWeight.isSelected()) {
      return Constants.DISTANCE_WEIGHT;
    } else {
      try {
        return Integer.parseInt(weightField.getText());
      } catch (NumberFormatException e) {
        weightField.setText("999");
        return 999;
      }
    }
  }

  /**
   * Sets up the MSF slider and shows it if it isn't displayed yet
   * 
   * @param listener
   *          - listener that affects the progression of the slider
   * @param numVertices
   *          - maximum (and initial) value of the slider
   */
  void setupSlider(ChangeListener<Object> listener, int numVertices) {
    msfSlider.valueProperty().addListener(listener);
    msfSlider.setMin(0);
    // Snapping to ticks one unit apart limits values to whole numbers from 0 to numVertices. For
    // example, 6 vertices give 7 positions, 0 through 6, starting at 6.
    msfSlider.setMax(numVertices);
    msfSlider.setMinorTickCount(0);
    msfSlider.setMajorTickUnit(1);
    msfSlider.setShowTickMarks(true);
    msfSlider.setSnapToTicks(true);
    // The listener is attached first, so this change of value reaches it.
    msfSlider.setValue(numVertices);

    // Index 5 puts the slider between the spanning buttons and the display.
    if (!root.getChildren().contains(sliderBox))
      root.getChildren().add(5, sliderBox);
  }

  /**
   * Removes the MSF slider if it's displayed
   */
  void removeSlider() {
    // Removing a slider that is not shown leaves root unchanged.
    root.getChildren().remove(sliderBox);
  }

  /**
   * Displays title of any action
   * 
   * @param title
   *          - title of the operation performed
   */
  void displayTitle(String title) {
    // A title is set off by a blank line before it.
    displayText.setValue(
        displayText.getValue() + ("\n" + title + "\n"));
  }

  /**
   * Displays text (with indents) of any action
   * 
   * @param text
   *          - text to be displayed as result of operation
   */
  void displayText(String text) {
    // Results are indented under the latest title with a "   | " prefix.
    displayText.setValue(displayText.getValue() + ("   | " + text + "\n"));
  }
}
