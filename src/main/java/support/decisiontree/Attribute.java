/*
 * Describes one column of the data table by its name and index, and collects each distinct value
 * found in it; two attributes are equal when their names match.
 */
package support.decisiontree;

import java.util.HashSet;
import java.util.Set;

public class Attribute {
    private String _name;
    private Set<String> _values;
    private int _column;

    public Attribute(String name, int column) {
        _name = name;
        _values = new HashSet<>();
        _column = column;
    }

    /**
     * The set drops duplicates, so each repeated value is kept once.
     */
    void addValue(String value) {
        _values.add(value);
    }

    public Set<String> getValues() {
        return _values;
    }

    public String getName() {
        return _name;
    }

    public int getColumn() {
        return _column;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Attribute)) {
            return false;
        } else {
            Attribute o1 = (Attribute) o;
            return _name.equals(o1.getName());
        }
    }
}
