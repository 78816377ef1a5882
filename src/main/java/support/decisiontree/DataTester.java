package support.decisiontree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class DataTester {

    /**
     * Recursively follows the decision tree for the given example and
     * returns the classification at the leaf it reaches. Values the tree
     * has no branch for are replaced by a random branch value.
     **/

    static String testExample(String[] example, DecisionTreeNode testingTree,
                              Map<String, Attribute> attributeNameMap) {
        if (testingTree.isLeaf()) {
            return testingTree.getElement(); //element, not attr value!
        }
        // An inner node's element is an attribute name, and the map turns it into a column index
        // in the example row.
        String val = example[attributeNameMap.get(testingTree.getElement()).getColumn()];
        if (!testingTree.hasValue(val)) {
            val = testingTree.randomValue();
        }
        return testExample(example, testingTree.getChild(val), attributeNameMap);
    }

    private static Map<String, Attribute> getAttributeNameMap(ArrayList<Attribute> attrs) {
        Map<String, Attribute> attributeNameMap = new HashMap<>();
        for (Attribute attr: attrs) {
            attributeNameMap.put(attr.getName(), attr);
        }
        return attributeNameMap;
    }

    /**
     * Returns the fraction classified correctly, from 0.0 to 1.0. For example, 45 of 60 correct
     * gives 0.75. An empty set returns 0.0 instead of dividing by zero.
     */
    static double testDataSet(String[][] examples, DecisionTreeNode testingTree,
                              ArrayList<Attribute> attrs) {
        if (examples.length == 0) {
            return 0.0;
        }
        Map<String, Attribute> attributeNameMap = getAttributeNameMap(attrs);
        // The last column holds the true label, and the row width is taken from the first example.
        final int classification = examples[0].length - 1;
        double correct = 0;
        double num = examples.length;
        for (int i = 0; i < examples.length; i++) {
            String classifiedAs = testExample(examples[i], testingTree, attributeNameMap);
            if (classifiedAs.equals(examples[i][classification])) {
                correct++;
            }
        }

        return (correct / num);
    }
}
