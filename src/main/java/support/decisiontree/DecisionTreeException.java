package support.decisiontree;

public class DecisionTreeException extends RuntimeException {
    
    /**
     * Parameterized constructor to create an exception this type.
     */
    public DecisionTreeException(String err) {
        // The message goes only to standard error. It is not passed to RuntimeException, so
        // getMessage returns null.
        System.err.println(err);
        super.printStackTrace();
    }
}
