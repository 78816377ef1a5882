package support.decisiontree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a decision tree from training data with the ID3 algorithm. The last column holds each
 * example's classification, one of the data's two classifications, and is never split on.
 */
class ID3 {

    private String[] _classifications;

    DecisionTreeNode id3Trigger(DecisionTreeData data) {
        _classifications = data.getClassifications();
        List<Attribute> attributes = data.getAttributeList();
        attributes.remove(attributes.size() - 1);
        return id3(Arrays.asList(data.getExamples()), attributes);
    }

    /**
     * Splits on the attribute with the highest information gain, the earlier column on a tie. A
     * value that no example has gets a leaf with the majority classification of these examples.
     */
    private DecisionTreeNode id3(List<String[]> examples, List<Attribute> attributes) {
        String majority = majority(examples);
        if (count(examples, majority) == examples.size() || attributes.isEmpty()) {
            return leaf(majority);
        }
        Attribute best = null;
        double bestGain = -1;
        double entropy = entropy(examples);
        for (Attribute attribute : attributes) {
            double gain = entropy;
            for (String value : attribute.getValues()) {
                List<String[]> subset = withValue(examples, attribute, value);
                gain -= entropy(subset) * subset.size() / examples.size();
            }
            // gains that differ only by rounding are a tie, which the earlier column wins
            if (gain > bestGain + 1e-12) {
                best = attribute;
                bestGain = gain;
            }
        }
        DecisionTreeNode node = new DecisionTreeNode();
        node.setElement(best.getName());
        List<Attribute> rest = new ArrayList<>(attributes);
        rest.remove(best);
        for (String value : best.getValues()) {
            List<String[]> subset = withValue(examples, best, value);
            node.addChild(value, subset.isEmpty() ? leaf(majority) : id3(subset, rest));
        }
        return node;
    }

    private static DecisionTreeNode leaf(String classification) {
        DecisionTreeNode leaf = new DecisionTreeNode();
        leaf.setElement(classification);
        return leaf;
    }

    private static List<String[]> withValue(List<String[]> examples, Attribute attribute,
                                            String value) {
        List<String[]> subset = new ArrayList<>();
        for (String[] example : examples) {
            if (value.equals(example[attribute.getColumn()])) {
                subset.add(example);
            }
        }
        return subset;
    }

    private static int count(List<String[]> examples, String classification) {
        int count = 0;
        for (String[] example : examples) {
            if (example[example.length - 1].equals(classification)) {
                count++;
            }
        }
        return count;
    }

    /** The first classification wins a tie. */
    private String majority(List<String[]> examples) {
        int first = count(examples, _classifications[0]);
        return first >= examples.size() - first ? _classifications[0] : _classifications[1];
    }

    /** Entropy in bits over the two classifications; 0 for no examples. */
    private double entropy(List<String[]> examples) {
        if (examples.isEmpty()) {
            return 0;
        }
        double p = (double) count(examples, _classifications[0]) / examples.size();
        return -plogp(p) - plogp(1 - p);
    }

    private static double plogp(double p) {
        return p == 0 ? 0 : p * Math.log(p) / Math.log(2);
    }
}
