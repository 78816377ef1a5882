package support.decisiontree;

public class NoAttributeNamesException extends DecisionTreeException {

    /**
     * Raised when the data file gives no attribute names.
     */
    public NoAttributeNamesException() {
        super("The data file has no attribute names in its first row.");
    }
}
