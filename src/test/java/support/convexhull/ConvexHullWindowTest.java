/*
 * Builds the convex hull window without a stage and feeds it synthetic clicks and button presses
 * on the JavaFX thread through Fx.run. It checks the result by reading the canvas children: red
 * Ellipse nodes count as hull points and Line nodes as hull edges. Console output is captured by
 * swapping System.out. Each UI test calls open first, so root and canvas always refer to a window
 * built for that test. The last test uses FileIO alone and runs without the JavaFX thread.
 */
package support.convexhull;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.Labeled;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Ellipse;
import javafx.scene.shape.Line;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import convexhull.MyConvexHullFinder;
import support.Fx;

/** Drives the convex hull window that PaneOrganizer builds, as the program does. */
class ConvexHullWindowTest {

    /**
     * Set by open. The window's root is expected to be a BorderPane whose centre Pane is the
     * drawing canvas.
     */
    private BorderPane root;
    private Pane canvas;

    private void open() {
        root = (BorderPane) new PaneOrganizer(new MyConvexHullFinder()).getRoot();
        canvas = (Pane) root.getCenter();
    }

    /**
     * Fires only MOUSE_CLICKED, straight at the canvas, with no press or release before it.
     */
    private void click(MouseButton button, double x, double y) {
        Fx.mouse(canvas, MouseEvent.MOUSE_CLICKED, x, y, button, false);
    }

    /**
     * Fires the first button, depth first from the root, whose text matches exactly. A missing
     * button fails the test instead of being skipped.
     */
    private void press(String text) {
        for (Node node : Fx.nodes(root)) {
            if (node instanceof ButtonBase && ((Labeled) node).getText().equals(text)) {
                ((ButtonBase) node).fire();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * Text fields come in depth-first tree order, so index 0 is the first one the walk meets.
     */
    private List<TextField> fields() {
        List<TextField> fields = new ArrayList<>();
        Fx.nodes(root).stream().filter(n -> n instanceof TextField).forEach(n -> fields.add((TextField) n));
        return fields;
    }

    /** The centres of the points drawn in red, in the order they were added. */
    private List<String> redPoints() {
        List<String> red = new ArrayList<>();
        for (Node node : canvas.getChildren()) {
            if (node instanceof Ellipse && Color.RED.equals(((Ellipse) node).getFill())) {
                // The int casts truncate, so a point at 400.7, 50.2 is listed as "400 50".
                red.add((int) ((Ellipse) node).getCenterX() + " " + (int) ((Ellipse) node).getCenterY());
            }
        }
        return red;
    }

    private long edges() {
        return canvas.getChildren().stream().filter(n -> n instanceof Line).count();
    }

    /**
     * Autoflush makes each println land in the buffer. The finally block restores the real
     * System.out even when the action throws an AssertionError.
     */
    private static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        // Decoded with the platform default charset, which is the one the capturing PrintStream
        // encoded with.
        return bytes.toString();
    }

    @Test
    void clicksAndAddPointDrawTheHull() throws Throwable {
        Fx.run(() -> {
            open();
            click(MouseButton.PRIMARY, 100, 100);
            click(MouseButton.PRIMARY, 300, 100);
            click(MouseButton.PRIMARY, 200, 300);
            // The fourth point lies inside the triangle of the first three, so it is drawn but not
            // red.
            click(MouseButton.PRIMARY, 200, 150);
            assertEquals(List.of("100 100", "300 100", "200 300"), redPoints());
            assertEquals(3, edges());

            // The secondary click followed by Add Point adds a point that redPoints lists as 400
            // 50. The edge from 100 100 to 400 50 passes y ≈ 66.7 at x = 300, so 300 100 now lies
            // inside the hull and drops out.
            click(MouseButton.SECONDARY, 400.7, 50.2);
            press("Add Point");
            assertEquals(List.of("100 100", "200 300", "400 50"), redPoints());

            fields().get(0).setText("3.5");
            assertEquals("You must enter two integers", printed(() -> press("Add Point")).trim());
            // Four clicked points plus the one added make five ellipses, so the rejected input
            // added nothing.
            assertEquals(5, canvas.getChildren().stream().filter(n -> n instanceof Ellipse).count());
        });
    }

    @Test
    void staticModeSolvesTheSameHull() throws Throwable {
        Fx.run(() -> {
            open();
            press("Static Graham Scan");
            click(MouseButton.PRIMARY, 100, 100);
            click(MouseButton.PRIMARY, 300, 100);
            click(MouseButton.PRIMARY, 200, 300);
            click(MouseButton.PRIMARY, 200, 150);
            // In static mode clicks only add points, and nothing is coloured until Solve.
            assertEquals(List.of(), redPoints());
            press("Solve");
            assertEquals(List.of("100 100", "300 100", "200 300"), redPoints());
            assertEquals(3, edges());
            press("Incremental");
            // Switching back to incremental keeps the solved hull unchanged.
            assertEquals(List.of("100 100", "300 100", "200 300"), redPoints());
        });
    }

    @Test
    void printButtonsAndClear() throws Throwable {
        Fx.run(() -> {
            open();
            // Checked before any click, when there are no points at all.
            assertEquals("The hull is empty.", printed(() -> press("Print Hull Points")).trim());
            click(MouseButton.PRIMARY, 100, 100);
            click(MouseButton.PRIMARY, 300, 100);
            click(MouseButton.PRIMARY, 200, 300);
            click(MouseButton.PRIMARY, 200, 150);
            // counter-clockwise on screen, which is clockwise in cartesian coordinates
            assertTrue(printed(() -> press("Print Hull Points"))
                .endsWith(":\n 300 100 |  100 100 |  200 300 | \n"));
            // All points come out in click order, the interior point included, each followed by "
            // | ".
            assertEquals("All points:\n 100 100 |  300 100 |  200 300 |  200 150 | \n",
                printed(() -> press("Print All Points")));
            press("Clear");
            // Clear empties the point list as well as the red drawing.
            assertEquals("No points on canvas", printed(() -> press("Print All Points")).trim());
            assertEquals(List.of(), redPoints());
        });
    }

    @Test
    void fileIoWritesPointsThatReadBack(@TempDir File dir) {
        String path = new File(dir, "points.txt").getPath();
        FileIO out = new FileIO();
        out.openWrite(path);
        // Negative and zero values are included so sign handling is covered. The read loop relies
        // on hasMoreData turning false after exactly six values.
        int[] numbers = {12, 34, -5, 600, 0, 7};
        for (int number : numbers) {
            out.writeInt(number);
        }
        out.closeWrite();
        FileIO in = new FileIO();
        in.openRead(path);
        List<Integer> read = new ArrayList<>();
        while (in.hasMoreData()) {
            read.add(in.readInt());
        }
        in.closeRead();
        assertEquals(List.of(12, 34, -5, 600, 0, 7), read);
    }
}
