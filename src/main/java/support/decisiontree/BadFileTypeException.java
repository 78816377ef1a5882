/*
 * Exception with a fixed message asking the user to choose a file with the .csv extension.
 */
package support.decisiontree;

public class BadFileTypeException extends DecisionTreeException {

    public BadFileTypeException() {
        super("The file you selected is not " +
            "a CSV-formatted file. \n Please select a file with the .csv extension.");
    }
}
