/*
 * An unchecked exception that passes its message to RuntimeException.
 */
package support.decisiontree;

public class GraphvizApiException extends RuntimeException {

    public GraphvizApiException(String message) {
        super(message);
    }
}
