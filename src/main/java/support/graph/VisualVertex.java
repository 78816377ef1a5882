package support.graph;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Text;
import javafx.scene.text.TextBoundsType;

class VisualVertex {
    private StackPane vertex = new StackPane();
    private Rectangle vert;
    private Text vertName;
    private Label vertLabel;
    private Label addEdgeLabel;
    private int isSelected;
    private String name; //its name (original)
    /**
     * Shared by all vertices; each automatic name consumes it, and ResetNextVertName starts it
     * again at A.
     */
    private static char[] nextVertName = {'A'};

    VisualVertex(double x, double y){
        // Initialize vertex shape
        vertex.setMaxSize(Constants.VERTEX_WIDTH, Constants.VERTEX_WIDTH);
        // The 25 px square is placed 12 px up and left so (x,y) is roughly its centre; getX and
        // getY add the 12 back.
        vertex.setLayoutX(x - 12);
        vertex.setLayoutY(y - 12);

        vert = new Rectangle();
        vert.setWidth(Constants.VERTEX_WIDTH);
        vert.setHeight(Constants.VERTEX_WIDTH);
        vert.setArcWidth(10);
        vert.setArcHeight(10);
        vert.setFill(Color.GOLD);
        vert.setStroke(Color.BLACK);
        vertName = new Text();
        // Visual bounds centre the glyph itself in the StackPane rather than its line height.
        vertName.setBoundsType(TextBoundsType.VISUAL);

        //Create the vertex labels (ie. v1 and v2, or Add Edge?)
        //Put them in front of the shape by adding them here to this Pane
        Pane forLabels = new Pane();
        // Kept to the vertex size so the label pane does not enlarge the StackPane.
        forLabels.setMaxSize(vertex.getMaxWidth(), vertex.getMaxHeight());

        vertLabel = new Label("");
        // Selection label sits to the lower right of the square, the Add Edge? label above and to
        // the left.
        vertLabel.setLayoutX(17);
        vertLabel.setLayoutY(15);
        vertLabel.setStyle("-fx-background-color: white; -fx-border-color: black; -fx-border-radius: 5; -fx-padding: -1 2 -1 2; ");
        vertLabel.setVisible(false);
        addEdgeLabel = new Label("Add Edge?");
        addEdgeLabel.setLayoutX(-23);
        addEdgeLabel.setLayoutY(-20);
        addEdgeLabel.setStyle("-fx-background-color: white; -fx-border-color: black; -fx-border-radius: 5; -fx-padding: -1 2 -1 2; ");
        addEdgeLabel.setVisible(false);

        //Put them into the Pane
        forLabels.getChildren().addAll(vertLabel, addEdgeLabel);

        //Finally add to the VisualVertex the shape, the name, and the pane of the labels
        vertex.getChildren().addAll(vert, vertName, forLabels);  //Rectangle, Text: name, Pane: Labels

        //Set not selected - no vertex starts out selected
        isSelected = 0;
    }

    /**
     * @return The node holding the vertex shape, its name and its labels
     */
    Node getVertex() {
        return vertex;
    }

    /**
     * @return : name of the vertex
     */
    String getVertName(){
        return vertName.getText();
    }

    /**
     * Assigns the next automatic name (A, B, C, ...) to this vertex
     */
    void setVertName( ){
        // new String copies the array, so the shown text stays the same after the next increment.
        vertName.setText(new String(nextVertName));
        name = new String(nextVertName);
        incrementNextVertName(); //next time, we'll have a new name
    }

    /**
     * Shows the given name; it is kept as the vertex's own name only if updateCurName is set,
     * otherwise resetVertName restores the previous one
     */
    void setVertName(String name, boolean updateCurName){

        // Only the displayed text changes unless updateCurName is true; equals compares this
        // displayed text.
        vertName.setText(name);

        if (updateCurName)
            this.name = name;
    }

    void resetVertName(){
        vertName.setText(name);
    }

    /**
     * @return x coordinate of the vertex centre
     */
    double getX() {
        return vertex.getLayoutX() + 12;
    }

    /**
     * @return y coordinate of the vertex centre
     */
    double getY() {
        return vertex.getLayoutY() + 12;
    }

    /**
     * @param x new x coordinate of the centre
     * @param y new y coordinate of the centre
     */
    void relocate(double x, double y) {
        vertex.setLayoutX(x - 12);
        vertex.setLayoutY(y - 12);
    }

    /**
     *
     * @param x mouse x position
     * @param y mouse y position
     * @return Whether the mouse is within the bounds of the vertex
     */
    boolean contains(double x, double y) {

        // The hit box is about twice the drawn square: for centre 100 it accepts 76 to 125 on each
        // axis.
        if (x >= vertex.getLayoutX() - 12 && x <= vertex.getLayoutX() + 37 &&
                y >= vertex.getLayoutY() - 12 && y <= vertex.getLayoutY() + 37) {

            return true;
        }
        return false;
    }

    void select(int vertNum) {
        // 0 means not selected; any other number is shown as "v" plus that number.
        isSelected = vertNum;
        vertLabel.setText("v" + vertNum);
        vertLabel.setVisible(true);
    }

    void deselect() {
        isSelected = 0;
        vertLabel.setVisible(false);
    }

    int isSelected() {
        return isSelected;
    }

    void showAddEdgeLabel() {
        addEdgeLabel.setVisible(true);
    }

    void hideAddEdgeLabel() {
        addEdgeLabel.setVisible(false);
    }

    public void setVisible(boolean visible) {

        vertex.setVisible(visible);
    }

    /**
     * Advance the next automatic vertex name (A, B, ..., Z, AA, ...)
     */
    static void incrementNextVertName() {
        int i=nextVertName.length-1;
        //The rightmost char changes fastest, like the last digit of a number
        nextVertName[i]++;
        //Now move left, carrying over every char that went past 'Z'
        while (nextVertName[i]>'Z' && i>0 ){
            nextVertName[i]='A'; //restart AAA, AAB
            nextVertName[i-1]++;
            i--; //move onto next char
        }

        //If the leftmost char went past 'Z', the name gets one char longer
        if (nextVertName[0]>'Z' ){
            //A new char has to be added
            nextVertName = new char[ nextVertName.length+1];
            //Make all of that 'A'
            for (int j=0; j<nextVertName.length; ++j)
                nextVertName[j] = 'A';
        }
    }

    /**
     * Reset the automatic vertex names back to A
     */
    static void ResetNextVertName(){
        // Only the shared counter is reset; names already given to vertices keep their text.
        nextVertName = new char[1];
        nextVertName[0] = 'A';
    }

    @Override
    public boolean equals(Object o){

        // Vertices are equal when their displayed names match, so two vertices showing the same
        // temporary name compare equal.
        if (o==null || !(o instanceof VisualVertex))
            return false;
        //Now check to see if the VisualVertex passed as "o" has the same name as this current one
        VisualVertex incoming = (VisualVertex)o;
        return incoming.getVertName().equals(getVertName());
    }
}
