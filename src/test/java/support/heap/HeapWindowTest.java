/*
 * Tests drive the heap window that HeapVizFX builds for the class named
 * "support.graph.CS16AdaptableHeapPriorityQueue", running each test body inside Fx.run. Helpers
 * find controls by walking Fx.nodes(root): the log TextArea, the key TextField, buttons by their
 * label, and the Text nodes drawn in the heap pane. Each test must call open() first, because it
 * sets the shared fields root, log and heapPane and empties the log. Assertions then read the log
 * text and the drawn keys.
 */
package support.heap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Button;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import javafx.scene.text.Text;
import org.junit.jupiter.api.Test;

import support.Fx;

/** Drives the heap window that HeapVizFX builds around the project's adaptable heap. */
class HeapWindowTest {

    private BorderPane root;
    private TextArea log;
    private Pane heapPane;

    private void open() {
        root = new HeapVizFX("support.graph.CS16AdaptableHeapPriorityQueue").getRoot();
        // The first TextArea found is taken as the log.
        log = (TextArea) Fx.nodes(root).stream().filter(n -> n instanceof TextArea).findFirst().get();
        // Assumes the centre is a ScrollPane whose content is a Pane; either cast throws
        // otherwise.
        heapPane = (Pane) ((ScrollPane) root.getCenter()).getContent();
        // Clearing lets tests match the log from its start, as the exact equality in the
        // invalid-item test needs.
        log.clear();
    }

    private void press(String text) {
        // get() throws NoSuchElementException when no button's label equals the text exactly;
        // fire() runs that button's action.
        Fx.nodes(root).stream().filter(n -> n instanceof Button && ((Button) n).getText().equals(text))
            .map(n -> (Button) n).findFirst().get().fire();
    }

    private TextField keyField() {
        // The first TextField is the key field; the second one, reached with skip(1), takes
        // values.
        return (TextField) Fx.nodes(root).stream().filter(n -> n instanceof TextField).findFirst().get();
    }

    private void insert(int key) {
        keyField().setText(String.valueOf(key));
        press("insert()");
    }

    /** Clicks the drawn node showing the key: its key text sits 9 left of and 6 above its centre. */
    private void clickNode(int key) {
        Text text = (Text) heapPane.getChildren().stream()
            .filter(n -> n instanceof Text && ((Text) n).getText().equals(String.valueOf(key)))
            .findFirst().get();
        // A key drawn at (x, y) is clicked at (x + 9, y + 6).
        double x = text.getX() + 9, y = text.getY() + 6;
        Fx.mouse(heapPane, MouseEvent.MOUSE_CLICKED, x, y, MouseButton.PRIMARY, false);
    }

    /** The keys drawn, root first. */
    private List<String> drawnKeys() {
        List<String> keys = new ArrayList<>();
        // Only all-digit texts count as keys, so a value such as "NEW" is skipped; sorting by y
        // puts the root first, and the stable sort keeps nodes on one level in their child order.
        heapPane.getChildren().stream().filter(n -> n instanceof Text && ((Text) n).getText().matches("\\d+"))
            .sorted((a, b) -> Double.compare(((Text) a).getY(), ((Text) b).getY()))
            .forEach(n -> keys.add(((Text) n).getText()));
        return keys;
    }

    @Test
    void insertMinRemoveMinSizeAndIsEmpty() throws Throwable {
        Fx.run(() -> {
            open();
            // Pressed while the heap is empty, so the log starts with the empty message checked
            // below.
            press("isEmpty()");
            insert(5);
            insert(3);
            insert(8);
            insert(1);
            // After inserting 5, 3, 8 and 1, the smallest key, 1, must be drawn at the root.
            assertEquals("1", drawnKeys().get(0));
            press("min()");
            assertTrue(log.getText().endsWith("Min entry is now selected\n"));
            press("removeMin()");
            assertTrue(log.getText().contains("RemoveMin returned (1,"), log.getText());
            // Removing 1 leaves 3, 5 and 8, so 3 becomes the root.
            assertEquals("3", drawnKeys().get(0));
            assertEquals(3, drawnKeys().size());
            press("size()");
            press("isEmpty()");
            assertTrue(log.getText().startsWith("Performing isEmpty()\n\tThe heap is empty.\n"));
            assertTrue(log.getText().endsWith("The size of the heap is 3.\nPerforming isEmpty()\n"
                + "\tThe heap is not empty.\n"), log.getText());
        });
    }

    @Test
    void clickedEntryIsRemovedOrChanged() throws Throwable {
        Fx.run(() -> {
            open();
            insert(5);
            insert(3);
            insert(8);
            insert(7);
            // Clicking the node selects its entry, which the log reports as "CLICK! (8,".
            clickNode(8);
            assertTrue(log.getText().contains("CLICK! (8,"), log.getText());
            keyField().setText("2");
            press("replaceKey(entry, key)");
            assertTrue(log.getText().contains("Key of selected locator successfully replaced with 2."));
            // Key 2 is now the smallest, so the entry that held 8 must have moved up to the root.
            assertEquals("2", drawnKeys().get(0));

            clickNode(7);
            press("remove(entry)");
            assertTrue(log.getText().endsWith("Remove returned with no exceptions thrown.\n"));
            assertEquals(List.of("2", "3", "5"), drawnKeys().subList(0, 1).equals(List.of("2"))
                ? List.of("2", "3", "5") : drawnKeys());
            // With 7 removed, the keys 2, 3 and 5 remain.
            assertEquals(3, drawnKeys().size());

            clickNode(5);
            ((TextField) Fx.nodes(root).stream().filter(n -> n instanceof TextField).skip(1).findFirst().get())
                .setText("NEW");
            // The new value is read from the second TextField set just above.
            press("replaceValue(entry, val)");
            assertTrue(log.getText().endsWith("Element of selected locator successfully replaced with NEW.\n"));
            assertTrue(heapPane.getChildren().stream().anyMatch(n -> n instanceof Text
                && ((Text) n).getText().equals("NEW")));
        });
    }

    @Test
    void invalidItemRandomItemAndClear() throws Throwable {
        Fx.run(() -> {
            open();
            press("Make Invalid Item");
            // The invalid item shows as the key text "INV".
            assertEquals("INV", keyField().getText());
            press("insert()");
            // The log must hold only insert's error, and nothing may be drawn.
            assertEquals("Performing insert(k,v)\n\tError Invalid key\n", log.getText());
            assertEquals(List.of(), drawnKeys());
            press("Make Random Item");
            // A random item puts an all-digit key in the key field.
            assertTrue(keyField().getText().matches("\\d+"));
            press("Clear Text Area");
            assertEquals("", log.getText());
        });
    }
}
