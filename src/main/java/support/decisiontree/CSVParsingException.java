package support.decisiontree;

public class CSVParsingException extends RuntimeException {

    /**
     * Parameterized constructor to create this object.
     */
    public CSVParsingException(Exception e) {
        // The wrapped exception is printed here, and kept as the cause that gives the message.
        super(e);
        System.err.println("An exception was thrown while parsing the CSV file. \n The exception said: ");
        System.err.println(e.getMessage());
        e.printStackTrace();
    }
}
