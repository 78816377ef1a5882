package support.decisiontree;

import java.util.ArrayList;

public class DecisionTreeData {
    private String[][] _examples;
    private ArrayList<Attribute> _attrs;
    private String[] _classifications;

    public DecisionTreeData(String[][] examples, ArrayList<Attribute> attrs,
                            String[] classifications) {
        _examples = examples;
        // The attribute list is copied on the way in and out. The example and classification
        // arrays are shared as given.
        _attrs = new ArrayList<>(attrs);
        _classifications = classifications;
    }
    public String[][] getExamples() {
        return _examples;
    }
    public ArrayList<Attribute> getAttributeList() {
        return new ArrayList<>(_attrs);
    }
    public String[] getClassifications() {
        return _classifications;
    }

    /**
     * Method to compare the attributes and classifications of two different decision sets
     * @param  comp Decision set to compare to
     * @return whether or not the two decision sets are functionally equivalent
     */
    boolean equivalent(DecisionTreeData comp) {
        boolean equiv = isSameClassifications(comp.getClassifications());
        // Attribute equality is by name, so both lists need the same names in the same order.
        return equiv && _attrs.equals(comp.getAttributeList());
    }

    /**
     * If the test set has one label, it matches when that label is either training label. With two
     * labels, both must match in either order: {yes, no} matches {no, yes}.
     */
    private boolean isSameClassifications(String[] comp) {
        if (comp[1] == null) {
            return comp[0].equals(_classifications[0]) || comp[0].equals(_classifications[1]);
        }
        // comp's labels are asked, since a training set with one label has a null second one.
        return (comp[0].equals(_classifications[0]) && comp[1].equals(_classifications[1]))
            || (comp[0].equals(_classifications[1]) && comp[1].equals(_classifications[0]));
    }
}
