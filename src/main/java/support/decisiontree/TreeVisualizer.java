package support.decisiontree;

import java.util.Map;
import java.util.TreeMap;

import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextArea;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.shape.Line;
import javafx.scene.text.Text;

/**
 * The decision tree window: a scrollable pane where the trained tree is drawn, a sidebar with the
 * Train and Test buttons, and a text area for messages.
 */
public class TreeVisualizer {

    /** Each leaf gets a strip this wide, and each level of the tree sits this far below the last. */
    private static final int LEAF_WIDTH = Constants.NODE_SIZE * 3 / 2;
    private static final int LEVEL_HEIGHT = Constants.NODE_SIZE * 2;

    private BorderPane _root;
    private Pane _treePane;
    private TextArea _textArea;

    public TreeVisualizer() {
        _root = new BorderPane();
        // The pane grows past the canvas size to fit a large tree, and the scroll pane scrolls it.
        _treePane = new Pane();
        _treePane.setMinSize(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        ScrollPane scroll = new ScrollPane(_treePane);
        scroll.setPrefViewportWidth(Constants.CANVAS_WIDTH);
        scroll.setPrefViewportHeight(Constants.CANVAS_HEIGHT);
        _root.setCenter(scroll);

        _textArea = new TextArea(Constants.TEXT_AREA_DEFAULT);
        _textArea.setEditable(false);
        _textArea.setWrapText(true);
        _root.setBottom(_textArea);

        // DataReader opens its file dialogs over the window that shows _root.
        DecisionTreeRunner runner = new DecisionTreeRunner(new ID3(), new DataReader(_root), this);
        Button train = new Button("Train");
        train.setOnAction(e -> runner.train(_textArea));
        Button test = new Button("Test");
        test.setOnAction(e -> runner.test(_textArea));
        VBox sidebar = new VBox(Constants.SIDEBAR_HEIGHT, train, test);
        sidebar.setPrefWidth(Constants.SIDEBAR_WIDTH);
        sidebar.setAlignment(Pos.TOP_CENTER);
        _root.setLeft(sidebar);
    }

    public BorderPane getRoot() {
        return _root;
    }

    /**
     * Draws the tree with its root at ORIGIN_X, ORIGIN_Y, moved right only when the tree is too
     * wide to fit left of it. Leaves are coloured by which of the two classifications they hold.
     */
    void drawTree(DecisionTreeNode tree, String[] classifications) {
        _treePane.getChildren().clear();
        double width = leaves(tree) * LEAF_WIDTH;
        drawNode(tree, Math.max(Constants.ORIGIN_X - width / 2, 0), width, Constants.ORIGIN_Y,
            classifications);
    }

    /**
     * Draws the node centred over the strip of the given width from left, and its children side by
     * side in that strip.
     */
    private void drawNode(DecisionTreeNode node, double left, double width, double y,
                          String[] classifications) {
        double x = left + width / 2;
        for (Map.Entry<String, DecisionTreeNode> child : new TreeMap<>(node.getChildren()).entrySet()) {
            double childWidth = leaves(child.getValue()) * LEAF_WIDTH;
            double childX = left + childWidth / 2;
            // Edges go to the back so that no node is drawn under one.
            _treePane.getChildren().add(0, new Line(x, y, childX, y + LEVEL_HEIGHT));
            _treePane.getChildren().add(new Text((x + childX) / 2, y + LEVEL_HEIGHT / 2, child.getKey()));
            drawNode(child.getValue(), left, childWidth, y + LEVEL_HEIGHT, classifications);
            left += childWidth;
        }
        String color = "white";
        if (node.isLeaf()) {
            color = node.getElement().equals(classifications[0]) ? "palegreen" : "lightsalmon";
        }
        Label box = new Label(node.getElement());
        box.setPrefSize(Constants.NODE_SIZE, Constants.NODE_SIZE);
        box.relocate(x - Constants.NODE_SIZE / 2, y - Constants.NODE_SIZE / 2);
        box.setAlignment(Pos.CENTER);
        box.setWrapText(true);
        box.setStyle("-fx-background-color: " + color + "; -fx-border-color: black;");
        _treePane.getChildren().add(box);
    }

    private static int leaves(DecisionTreeNode node) {
        if (node.isLeaf()) {
            return 1;
        }
        int leaves = 0;
        for (DecisionTreeNode child : node.getChildren().values()) {
            leaves += leaves(child);
        }
        return leaves;
    }
}
