/*
 * Opens a GraphVisualizer on a new Stage and reaches its private canvas field by reflection. The
 * canvas pane is then driven with synthetic presses, drags and releases given in pane coordinates.
 * Buttons and radio buttons are found by their text anywhere in the scene, and each ADT
 * operation's result is read from the last block of the display TextArea. Graphs are loaded and
 * saved through a SaverLoader subclass that returns a path in the temporary directory instead of
 * asking for one. Every test runs on the JavaFX thread through Fx.run, and its stage is closed
 * afterwards.
 */
package support.graph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.event.EventType;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Labeled;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Slider;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Line;
import javafx.scene.text.Text;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import support.Fx;

/** Drives the graph window that GraphVisualizer builds; its GraphCanvas loads graph.* by name. */
class GraphWindowTest {

    /** Two components: A, B, C in a triangle, and D joined to E. */
    private static final String GRAPH = "*** VERTICES ***\nA 100.0 100.0\nB 300.0 100.0\n"
        + "C 200.0 250.0\nD 600.0 100.0\nE 700.0 250.0\n*** EDGES ***\nA B 5\nB C 3\nC A 4\nD E 7\n";

    /**
     * JUnit gives each test its own temporary directory.
     */
    @TempDir
    File dir;
    private Stage stage;
    private GraphCanvas canvas;
    private Pane canvasPane;
    private TextArea display;

    /**
     * A Stage must be created on the JavaFX thread, so open is only called inside Fx.run. Reading
     * the canvas field by name ties the test to that private field.
     */
    private void open() throws Exception {
        stage = new Stage();
        GraphVisualizer visualizer = new GraphVisualizer(stage, "AdjacencyMatrixGraph");
        Field field = GraphVisualizer.class.getDeclaredField("canvas");
        field.setAccessible(true);
        canvas = (GraphCanvas) field.get(visualizer);
        canvasPane = (Pane) canvas.getNode();
        // The display is the first TextArea found depth first.
        display = (TextArea) node(TextArea.class, null);
    }

    @AfterEach
    void close() throws Throwable {
        // Closing the stage also has to happen on the JavaFX thread.
        Fx.run(() -> stage.close());
    }

    private Node node(Class<?> type, String text) {
        for (Node node : Fx.nodes(stage.getScene().getRoot())) {
            // A null text matches any node of the type. The Labeled cast only runs when a text is
            // given, so TextArea, TextField and Slider can be found with null.
            if (type.isInstance(node) && (text == null || text.equals(((Labeled) node).getText()))) {
                return node;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + text);
    }

    private void press(String button) {
        ((Button) node(Button.class, button)).fire();
    }

    private void mouse(EventType<MouseEvent> type, Node target, double x, double y, MouseButton button,
                       boolean shift) {
        // Fx.mouse takes scene coordinates, so pane coordinates such as the vertex positions in
        // GRAPH are converted first.
        Point2D scene = canvasPane.localToScene(x, y);
        Fx.mouse(target, type, scene.getX(), scene.getY(), button, shift);
    }

    /**
     * The canvas is driven here by press and release; no MOUSE_CLICKED is fired.
     */
    private void click(double x, double y, MouseButton button, boolean shift) {
        mouse(MouseEvent.MOUSE_PRESSED, canvasPane, x, y, button, shift);
        mouse(MouseEvent.MOUSE_RELEASED, canvasPane, x, y, button, shift);
    }

    private void drag(double x1, double y1, double x2, double y2) {
        mouse(MouseEvent.MOUSE_PRESSED, canvasPane, x1, y1, MouseButton.PRIMARY, false);
        // The midpoint step gives the canvas a drag event before the final position.
        mouse(MouseEvent.MOUSE_DRAGGED, canvasPane, (x1 + x2) / 2, (y1 + y2) / 2, MouseButton.PRIMARY, false);
        mouse(MouseEvent.MOUSE_DRAGGED, canvasPane, x2, y2, MouseButton.PRIMARY, false);
        mouse(MouseEvent.MOUSE_RELEASED, canvasPane, x2, y2, MouseButton.PRIMARY, false);
    }

    /** Presses the drawn line between the two points, as a click on an edge does. */
    private void pressEdge(double x1, double y1, double x2, double y2, MouseButton button) {
        // Coordinates are compared exactly and by direction, so the line must have been drawn from
        // the first point to the second. get fails when no line matches.
        Line line = lines().stream().filter(l -> l.getStartX() == x1 && l.getStartY() == y1
            && l.getEndX() == x2 && l.getEndY() == y2).findFirst().get();
        mouse(MouseEvent.MOUSE_PRESSED, line, (x1 + x2) / 2, (y1 + y2) / 2, button, false);
    }

    private List<Line> lines() {
        List<Line> lines = new ArrayList<>();
        // Only direct children of the pane are searched.
        canvasPane.getChildren().stream().filter(n -> n instanceof Line).forEach(n -> lines.add((Line) n));
        return lines;
    }

    /** The radio buttons act on mouse clicks. */
    private void clickRadio(String text) {
        RadioButton radio = (RadioButton) node(RadioButton.class, text);
        radio.fire();
        Fx.mouse(radio, MouseEvent.MOUSE_CLICKED, 0, 0, MouseButton.PRIMARY, false);
    }

    /** Save Graph and Load Graph, with the file chosen. */
    private GraphCanvas.SaverLoader file(String path) {
        // getFileName returns the same path whether saving or loading.
        return canvas.new SaverLoader() {
            @Override
            String getFileName(boolean save) {
                return path;
            }
        };
    }

    private String loadGraph() throws Exception {
        File file = new File(dir, "graph.txt");
        Files.writeString(file.toPath(), GRAPH);
        file(file.getPath()).load();
        return file.getPath();
    }

    /** What the last operation displayed, from its title on. */
    private String shown() {
        String text = display.getText();
        // Takes the text after the last blank line: for "x\n\nPerforming vertices()\n" that is
        // "Performing vertices()\n". With no blank line, lastIndexOf gives -1 and only the first
        // character is dropped.
        return text.substring(text.lastIndexOf("\n\n") + 2);
    }

    /** The weights that the last operation listed. */
    private List<Integer> weights() {
        List<Integer> weights = new ArrayList<>();
        // Only unsigned digits match, collected in the order they appear.
        Matcher matcher = Pattern.compile("weight (\\d+)").matcher(shown());
        while (matcher.find()) {
            weights.add(Integer.valueOf(matcher.group(1)));
        }
        return weights;
    }

    @Test
    void drawingAddsRemovesAndReweighsVerticesAndEdges() throws Throwable {
        Fx.run(() -> {
            open();
            press("clear()"); // names start again at A; the name counter is shared by all windows
            click(100, 100, MouseButton.PRIMARY, false);        // A
            drag(100, 100, 300, 100);                            // B, and A-B weighs the distance 200
            clickRadio("Random");
            drag(600, 100, 700, 250);                            // C, D, and C-D a random weight
            clickRadio("Distance");
            // D is at (700, 250) and E at (780, 100); the differences 80 and 150 give hypot 170.
            drag(700, 250, 780, 100);                            // E, and D-E weighs the distance 170
            ((TextField) node(TextField.class, null)).setText("42");
            clickRadio("");                                      // the custom weight
            drag(300, 100, 600, 100);                            // B-C weighs 42
            press("vertices()");
            assertEquals("Performing vertices()\n   | Returned the following vertices:\n"
                + "   |  -> vertex with label A\n   |  -> vertex with label B\n   |  -> vertex with label C\n"
                + "   |  -> vertex with label D\n   |  -> vertex with label E\n", shown());
            press("edges()");
            List<Integer> weights = weights();
            assertEquals(List.of(200, 42), List.of(weights.get(0), weights.get(1)));
            // The random weight is only known to lie between 1 and 999.
            assertTrue(weights.get(2) >= 1 && weights.get(2) <= 999);
            assertEquals(170, weights.get(3));

            click(100, 100, MouseButton.PRIMARY, false);         // v1 = A
            click(780, 100, MouseButton.SECONDARY, false);       // removes E, and D-E, and drops v1
            press("incidentEdges(v1)");                          // the removed E is not selected
            assertTrue(shown().contains("|  -> The vertex is null\n"), shown());
            pressEdge(100, 100, 300, 100, MouseButton.SECONDARY); // removes A-B
            pressEdge(300, 100, 600, 100, MouseButton.PRIMARY);   // selects B-C
            ((TextField) node(TextField.class, null)).setText("7");
            clickRadio("");
            click(300, 100, MouseButton.PRIMARY, false);         // v1 = B: back to new edges, e stays
            clickRadio("Random");
            clickRadio("Distance");                              // for new edges, not for e
            press("edges()");
            // A-B and D-E are gone, leaving B-C, listed first with 7, and C-D.
            assertEquals(7, weights().get(0));
            assertEquals(2, weights().size());
            press("vertices()");
            assertTrue(shown().endsWith("label D\n") && !shown().contains("label E"), shown());
        });
    }

    @Test
    void adtButtonsAnswerForTheSelectionAndRefuseWithoutOne() throws Throwable {
        Fx.run(() -> {
            open();
            // GRAPH places its vertices at the same pane coordinates the clicks below use.
            loadGraph();
            for (String button : List.of("areAdjacent(v1, v2)", "connectingEdge(v1, v2)", "opposite(v1, e)",
                    "incidentEdges(v1)")) {
                press(button);
                assertTrue(shown().contains("| InvalidVertexException caught:\n   |  -> The vertex is null\n"),
                    shown());
            }
            press("endVertices(e)");
            assertTrue(shown().contains("| InvalidEdgeExeption caught:\n   |  -> The edge is null\n"), shown());

            click(100, 100, MouseButton.PRIMARY, false);         // v1 = A
            // Shift selects the second vertex instead of replacing the first.
            click(300, 100, MouseButton.PRIMARY, true);          // v2 = B
            press("areAdjacent(v1, v2)");
            assertEquals("Performing areAdjacent(v1, v2)\n   | Returned true.\n", shown());
            press("connectingEdge(v1, v2)");
            assertTrue(shown().endsWith("| Returned edge with weight 5.\n"), shown());
            press("incidentEdges(v1)");
            // A's incident edges are A-B (5) and C-A (4), listed in that order.
            assertEquals(List.of(5, 4), weights());
            pressEdge(100, 100, 300, 100, MouseButton.PRIMARY);  // e = A-B
            press("endVertices(e)");
            assertTrue(shown().endsWith("'From' vertex has label A.\n   |  -> 'To' vertex has label B.\n"), shown());
            press("opposite(v1, e)");
            assertTrue(shown().endsWith("| Returned a vertex with label B.\n"), shown());

            click(200, 250, MouseButton.PRIMARY, false);         // v1 = C
            click(600, 100, MouseButton.PRIMARY, true);          // v2 = D
            press("opposite(v1, e)");
            // e is still A-B, which does not touch C.
            assertTrue(shown().contains("| NoSuchVertexException caught:"), shown());
            press("connectingEdge(v1, v2)");
            assertTrue(shown().contains("| NoSuchEdgeExeption caught:"), shown());
            press("areAdjacent(v1, v2)");
            assertTrue(shown().endsWith("| Returned false.\n"), shown());

            press("edges()");
            // edges() lists 5, 4, 3, 7, which differs from the file's order of 5, 3, 4, 7.
            assertEquals(List.of(5, 4, 3, 7), weights());
            press("clear()");
            assertEquals("Performing clear()\n   | Finished clear.\n", shown());
            press("vertices()");
            assertTrue(shown().endsWith("| Vertex iterator is empty.\n"), shown());
        });
    }

    /** The weights of the edges drawn as part of the forest, by their ends in GRAPH. */
    private List<Integer> forestWeights() {
        List<Integer> weights = new ArrayList<>();
        for (Line line : lines()) {
            // Blue strokes mark the forest's edges.
            if (Color.BLUE.equals(line.getStroke())) {
                double length = Math.hypot(line.getEndX() - line.getStartX(), line.getEndY() - line.getStartY());
                // A-B (5) is the only line 200 long; B-C (3), C-A (4) and D-E (7) start apart
                weights.add(length == 200 ? 5 : line.getStartX() == 300 ? 3 : line.getStartX() == 200 ? 4 : 7);
            }
        }
        // Sorted so the check does not depend on drawing order.
        weights.sort(null);
        return weights;
    }

    /** The labels shown on the vertices, sorted. */
    private List<String> vertexLabels() {
        List<String> labels = new ArrayList<>();
        // The exact class check skips any subclass of Text.
        Fx.nodes(canvasPane).stream().filter(n -> n.getClass() == Text.class)
            .forEach(n -> labels.add(((Text) n).getText()));
        labels.sort(null);
        return labels;
    }

    @Test
    void kruskalAndPrimJarnikDrawOneTreePerComponentAndReplayTheirSteps() throws Throwable {
        Fx.run(() -> {
            open();
            loadGraph();
            press("Kruskal");
            // Kruskal takes 3, then 4, skips 5 because A and B are already joined, then takes 7.
            assertEquals(List.of(3, 4, 7), forestWeights());
            Slider slider = (Slider) node(Slider.class, null);
            // an edge step and a cloud step for each edge taken, then the whole forest
            assertEquals(3, slider.getMax());
            // Setting the slider to 0 replays the first step alone.
            slider.setValue(0);
            assertEquals(List.of(3), forestWeights());
            // B joined C's cloud: the clouds of A..E are numbered 0..4
            assertEquals(List.of("0", "2", "2", "3", "4"), vertexLabels());

            press("Prim-Jarnik");
            assertEquals(List.of(3, 4, 7), forestWeights());
            assertEquals(List.of("A", "B", "C", "D", "E"), vertexLabels());
            // one step for each vertex reached, the first of each tree with no edge
            assertEquals(4, slider.getMax());
            slider.setValue(0);
            // Back at the first step, none of the three forest edges is blue.
            assertEquals(List.of(), forestWeights());
        });
    }

    private static Set<String> lines(String text) {
        // Comparing sets of lines ignores the order in which vertices and edges are written, and
        // duplicate lines collapse.
        return new HashSet<>(List.of(text.split("\n")));
    }

    @Test
    void saveThenLoadKeepsVerticesEdgesAndWeights() throws Throwable {
        Fx.run(() -> {
            open();
            loadGraph();
            File saved = new File(dir, "saved.txt");
            file(saved.getPath()).save();
            // The save writes the same lines as GRAPH, both header lines included.
            assertEquals(lines(GRAPH), lines(Files.readString(saved.toPath())));
            press("clear()");
            file(saved.getPath()).load();
            press("edges()");
            assertEquals(List.of(5, 4, 3, 7), weights());
            File again = new File(dir, "again.txt");
            file(again.getPath()).save();
            // Saving the reloaded graph reproduces the first save exactly, order included.
            assertEquals(Files.readString(saved.toPath()), Files.readString(again.toPath()));
        });
    }
}
