/*
 * Trains ID3 on CSV files read by DataReader and on small hand-built tables, then checks the
 * tree's root, leaves and accuracy. One test runs DecisionTreeRunner on the JavaFX thread. There,
 * a DataReader subclass returns paths from a queue instead of asking for a file; the drawn tree is
 * read back from the TreeVisualizer pane and the results from a TextArea. The resource paths are
 * relative, so the tests expect to run from the project directory.
 */
package support.decisiontree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextArea;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import org.junit.jupiter.api.Test;

import support.Fx;

class DecisionTreeTest {

    private static final String WEATHER = "src/test/resources/weather.csv";
    private static final String OTHER = "src/test/resources/other.csv";

    @Test
    void readFileTrainAndTestClassifyTheTrainingDataCorrectly() {
        DecisionTreeData data = DataReader.readFile(WEATHER);
        DecisionTreeNode tree = new ID3().id3Trigger(data);
        // outlook has the highest information gain of the three attributes
        assertEquals("outlook", tree.getElement());
        // Testing on the same examples the tree was trained on must give full accuracy, 1.0.
        assertEquals(1.0, DataTester.testDataSet(data.getExamples(), tree, data.getAttributeList()));
    }

    @Test
    void runnerDrawsTheTrainedTreeAndTestsOnlyMatchingData() throws Throwable {
        Fx.run(() -> {
            TreeVisualizer viz = new TreeVisualizer();
            // Training and the two tests after it take these paths in order. The first test, run
            // before training, must take none, or the tree would not have been trained on WEATHER.
            Deque<String> chosen = new ArrayDeque<>(List.of(WEATHER, OTHER, WEATHER));
            // Overriding readFile replaces the file choice; poll returns null once the queue is
            // empty.
            DataReader reader = new DataReader(new BorderPane()) {
                @Override
                DecisionTreeData readFile() {
                    return DataReader.readFile(chosen.poll());
                }
            };
            DecisionTreeRunner runner = new DecisionTreeRunner(new ID3(), reader, viz);
            TextArea area = new TextArea();

            runner.test(area);
            assertTrue(area.getText().contains("has not been trained"), area.getText());

            runner.train(area);
            // The visualizer's centre is a ScrollPane whose content Pane holds one Label per tree
            // node.
            Pane treePane = (Pane) ((ScrollPane) viz.getRoot().getCenter()).getContent();
            List<String> drawn = new ArrayList<>();
            treePane.getChildren().stream().filter(n -> n instanceof Label)
                .forEach(n -> drawn.add(((Label) n).getText()));
            // three inner nodes and five leaves
            assertEquals(8, drawn.size());
            assertTrue(drawn.containsAll(Arrays.asList("outlook", "windy", "humidity")), drawn.toString());

            area.clear();
            runner.test(area);
            // This test takes OTHER and rejects it, so no accuracy is reported.
            assertTrue(area.getText().contains("does not match training data"), area.getText());

            area.clear();
            runner.test(area);
            // The second test takes WEATHER, the training data itself, hence 100.0 %.
            assertEquals("Test results: 100.0 % of examples were classified correctly!\n\n", area.getText());
        });
    }

    /** Columns a, b, then the classification; every value of a and b is known to the attributes. */
    private static DecisionTreeNode train(String[]... rows) {
        // Each attribute's index is its column, and addValue is called once per row with that
        // column's value.
        List<Attribute> attributes = new ArrayList<>();
        String[] names = {"a", "b", "class"};
        for (int column = 0; column < names.length; column++) {
            Attribute attribute = new Attribute(names[column], column);
            for (String[] row : rows) {
                attribute.addValue(row[column]);
            }
            attributes.add(attribute);
        }
        // This gives a a value that no example has, so ID3 must make a leaf for it from the
        // parent's examples.
        attribute(attributes, "a").addValue("unseen");
        // ID3 gets its own copy of the list, the classification attribute included.
        return new ID3().id3Trigger(new DecisionTreeData(rows, new ArrayList<>(attributes),
            new String[] {"yes", "no"}));
    }

    private static Attribute attribute(List<Attribute> attributes, String name) {
        // get throws NoSuchElementException for a name that is not among the attributes.
        return attributes.stream().filter(a -> a.getName().equals(name)).findFirst().get();
    }

    @Test
    void id3LeavesAndTies() {
        // one classification throughout: a single leaf
        DecisionTreeNode tree = train(new String[] {"x", "p", "no"}, new String[] {"y", "q", "no"});
        assertTrue(tree.isLeaf());
        assertEquals("no", tree.getElement());

        // a and b split equally well: the earlier column wins; a value no example has gets the
        // majority of its parent's examples
        tree = train(new String[] {"x", "p", "yes"}, new String[] {"y", "q", "no"},
            new String[] {"y", "q", "no"});
        // Column a pairs x with p and y with q, so a and b give exactly the same gain.
        assertEquals("a", tree.getElement());
        assertEquals("yes", tree.getChild("x").getElement());
        assertEquals("no", tree.getChild("y").getElement());
        // Two of the three parent examples are no, so the unseen value gets no.
        assertEquals("no", tree.getChild("unseen").getElement());

        // the same a and b with different classifications: no attribute is left, majority leaf
        tree = train(new String[] {"x", "p", "no"}, new String[] {"x", "p", "yes"},
            new String[] {"x", "p", "no"});
        assertEquals("a", tree.getElement());
        DecisionTreeNode bNode = tree.getChild("x");
        assertEquals("b", bNode.getElement());
        // Under b only the value p occurs, with two no examples and one yes, so its leaf takes no.
        assertEquals("no", bNode.getChild("p").getElement());
    }
}
