package support.decisiontree;

import javafx.scene.control.TextArea;

class DecisionTreeRunner {

    private ID3 _id3;
    private DataReader _reader;
    private TreeVisualizer _viz;

    private DecisionTreeNode _currTree;
    private DecisionTreeData _lastTrainingData;

    DecisionTreeRunner(ID3 id3, DataReader reader, TreeVisualizer viz) {
        _id3 = id3;
        _reader = reader;
        _viz = viz;

        _currTree = null;
        _lastTrainingData = null;
    }

    /**
     * Handles the train button by opening a training data file,
     * calling id3 with those data,
     * and drawing the tree.
     * @param area the text area where status messages should be displayed if an error occurs
     */
    void train(TextArea area) {
        // Both fields are replaced before their checks, so a failed train leaves test refusing
        // until a later train succeeds.
        _lastTrainingData = _reader.readFile();
        if (_lastTrainingData == null) {
            area.appendText("Error: No file selected or unreadable file selected.\n\n");
            return;
        }
        _currTree = _id3.id3Trigger(_lastTrainingData);
        if (_currTree == null) {
            area.appendText("Error: id3Trigger returned null.\n\n");
            return;
        }
        _viz.drawTree(_currTree, _lastTrainingData.getClassifications());
    }

    /**
     * Handles the test button by opening a testing data file,
     * comparing it to the previous training data, and
     * testing it against the decision tree.
     *
     * This method will determine whether the data can be tested against the tree by considering whether
     * the names and ordering of the attributes and the classifications are the same. If they are not,
     * an error message will appear in the text area, and the data will not be tested.
     * @param area the TextArea to output test data.
     */
    void test(TextArea area) {
        if (_currTree == null) {
            area.appendText("Error: Cannot test beecause tree has not been trained\n\n");
            return;
        }
        if (_lastTrainingData == null) {
            area.appendText("Error: Cannot test because tree has not been trained\n\n");
            return;
        }
        DecisionTreeData newData = _reader.readFile();
        if (newData == null) {
            area.appendText("Error: No file selected or unreadable file selected\n\n");
            return;
        }
        // The data must match first so that attribute names in the tree resolve to the same
        // columns in the test rows.
        if (!_lastTrainingData.equivalent(newData)) {
            area.appendText("Error: Cannot test because testing data does not match training data. "
                + "All attributes and both classifications must match.\n\n");
            return;
        }
        // Converts the fraction to a percentage, for example 0.75 becomes 75.0. Columns come from
        // the test file's own header.
        double correct = 100 * DataTester
            .testDataSet(newData.getExamples(), _currTree, newData.getAttributeList());
        area.appendText("Test results: " + correct + " % of examples were classified correctly!\n\n");
    }
}
