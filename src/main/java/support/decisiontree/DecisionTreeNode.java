/*
 * Node of the decision tree: a label plus children keyed by attribute value. With no children it
 * is a leaf whose label is the classification; otherwise its label names the attribute it splits
 * on.
 */
package support.decisiontree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DecisionTreeNode {
    private String _element; //attribute chosen to split on
    private Map<String, DecisionTreeNode> _childrenMap; //child nodes

    public DecisionTreeNode() {
        _childrenMap = new HashMap<>();
        _element = null;
    }
    public void setElement(String element) {
        _element = element;
    }
    public String getElement() {
        return _element;
 	}
    public void addChild(String path, DecisionTreeNode child) {
        _childrenMap.put(path, child);
    }
    /**
     * Gives a copy, so edits to it leave this node's children unchanged.
     */
    Map<String, DecisionTreeNode> getChildren() {
        return new HashMap<>(_childrenMap);
    }
    DecisionTreeNode getChild(String value) {
        return _childrenMap.get(value);
    }
    boolean isLeaf() {
        return _childrenMap.isEmpty();
    }
    boolean hasValue(String val) {
        return _childrenMap.containsKey(val);
    }
    String randomValue() {
        List<String> keys = new ArrayList<>(_childrenMap.keySet());
        // Math.random() is below 1, so the index stays under the size; with 3 keys it is 0, 1 or
        // 2.
        return keys.get((int) (Math.random() * keys.size()));
    }
}
