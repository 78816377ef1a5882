package support.graph;

import java.util.Arrays;
import java.util.List;

import javafx.event.EventHandler;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Line;

class VisualEdge {
    private Line edge;
    private Label edgeLabel;
    private boolean clicked;
    private int edgeWeight;

    VisualEdge(double x, double y, GraphVisualizer.EdgeWeightSetting edgeSetting, int customWeight) {
        // The line starts with zero length at the press point; setEndPoint stretches it later.
        edge = new Line(x, y, x, y);
        edge.setStrokeWidth(3);
        edge.setStroke(Color.BLACK);
        edgeLabel = new Label("");
        edgeLabel.setLayoutX((edge.getStartX() + edge.getEndX()) / 2);
        edgeLabel.setLayoutY((edge.getStartY() + edge.getEndY()) / 2);
        edgeLabel.setStyle("-fx-background-color: white; -fx-padding: -1 4 -1 4;");
        // Stays hidden until updateEdgeWeightLabel first shows the weight.
        edgeLabel.setVisible(false);

        edge.setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                clicked = true;
            }
        });
        edgeLabel.setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                clicked = true;
            }
        });


        // Any setting other than RANDOM or CUSTOM keeps -1, so the weight follows the drawn
        // length.
        edgeWeight=Constants.DISTANCE_WEIGHT; //-1 means the weight is the edge's length
        if (edgeSetting == GraphVisualizer.EdgeWeightSetting.RANDOM)
            edgeWeight = (int)( Math.random()*999+1 );
        else if (edgeSetting == GraphVisualizer.EdgeWeightSetting.CUSTOM){
            edgeWeight = customWeight;
        }
    }

    /**
     * @return List<Node> containing all of the nodes which make up the Edge - Currently these items are: Line, Label.
     */
    List<Node> getEdgeNodes() {
        return Arrays.asList(edge, edgeLabel);
    }

    /**
     * Used to ensure that edges aren't rendered on top of vertices.
     */
    void toBack() {
        edge.toBack();
    }

    /**
     * Reports whether the edge or its label was pressed since the last call; the coordinates are not used.
     */
    boolean contains(double x, double y) {
        // The flag is cleared on read, so each press is reported to only one call.
        if (clicked) {
            clicked = false;
            return true;
        }
        return false;
    }

    void setVisible(boolean visible) {
        edge.setVisible(visible);
        edgeLabel.setVisible(visible);
    }

    void colorEdge() {
        edge.setStroke(Color.BLUE);
        //dashes of 3 px with gaps of 7 px, repeating
        edge.getStrokeDashArray().addAll(3d, 7d, 3d, 7d);
    }

    void highlightEdge() {

        colorEdge();
        // The weight is hidden behind " e " until unhighlightEdge restores it.
        edgeLabel.setText(" e ");
        edgeLabel.setStyle("-fx-background-color: gold; -fx-padding: -1 4 -1 4; ");

    }

    void unhighlightEdge() {
        edge.setStroke(Color.BLACK);
        edge.getStrokeDashArray().clear();
        updateEdgeWeightLabel();
        edgeLabel.setStyle("-fx-background-color: white; -fx-padding: -1 4 -1 4;");
    }

    void setEndPoint(double x, double y) {
        edge.setEndX(x);
        edge.setEndY(y);
        // Label sits at the midpoint shifted left 15 and up 10: from (0,0) to (100,40) it lands at
        // (35,10).
        edgeLabel.setLayoutX((edge.getStartX() + edge.getEndX()) / 2 - 15);
        edgeLabel.setLayoutY((edge.getStartY() + edge.getEndY()) / 2 - 10);
    }

    /**
     * @param edgeW set the Edge Weight - if user decided custom
     */
    void setEdgeWeight(int edgeW){
        edgeWeight=edgeW;
        updateEdgeWeightLabel();
    }

    /**
     * @return The edge weight associated with this edge
     */
    int getEdgeWeight(){
        // A custom weight of -1 cannot be stored; it reads back as the line length.
        if (edgeWeight!=Constants.DISTANCE_WEIGHT)
            return edgeWeight;
        else{
            Point2D edgeStart = new Point2D(edge.getStartX(), edge.getStartY());
            Point2D edgeEnd = new Point2D(edge.getEndX(), edge.getEndY());
            // From (0,0) to (30,40) this gives 50.
            return (int )edgeStart.distance(edgeEnd); //truncated pixel length, used for unweighted edges
        }
    }

  /**
   * Update the label of the edge after the edge has been unhighlighted
   */
    void updateEdgeWeightLabel(){
        int curEdgeWeight = getEdgeWeight();
        edgeLabel.setVisible(true);
        edgeLabel.setText(""+ curEdgeWeight);
    }
}
