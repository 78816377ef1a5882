/*
 * Exception for an attribute that could not be found; it carries only its message.
 */
package support.decisiontree;

public class AttributeNotFoundException extends GraphvizApiException {
    private final String IDTAG = "GRAPH ID:";
    private final String ATTRTAG = "Attrbute :";

    public AttributeNotFoundException(String message) {
        super(message);
    }
}
