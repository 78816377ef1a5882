package support.decisiontree;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javafx.scene.layout.BorderPane;
import javafx.stage.FileChooser;
import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

public class DataReader {

    private BorderPane _root;

    /**
     * Parameterized constructor to set the root node the user interacts with.
     */
    DataReader(BorderPane root) {
        _root = root;
    }

    /**
     * Method to prompt the user to enter the path to the file the user wants to open.
     */
    private String getFileName() {
        String fileName = null;
        FileChooser fc = new FileChooser();
        fc.setTitle("Select a Data File");
        // The chooser starts in the shared data directory when it exists, and otherwise in the
        // working directory.
        Path filePath = Paths.get("/course/cs0160/lib/decisiontree-data");
        if (Files.exists(filePath)) {
            fc.setInitialDirectory(new File("/course/cs0160/lib/decisiontree-data"));
        } else {
            fc.setInitialDirectory(new File(System.getProperty("user.dir")));
        }
        // This blocks until the user picks a file or cancels. Cancel gives null, which callers
        // treat as no file. _root must already be in a scene.
        File selectedFile = fc.showOpenDialog(_root.getScene().getWindow());
        if (selectedFile == null) {
            return null;
        } else {
            fileName = selectedFile.getAbsolutePath();
        }
        // The extension check is case-sensitive, so data.CSV is rejected. A wrong type throws
        // instead of returning null.
        if (!getExtension(fileName).equals("csv")) {
            throw new BadFileTypeException();
        }

        return fileName;
    }

    /**
     * Method to attempt to open a file chosen by the user. Returns a file reader if the file
     * could be opened, otherwise null.
     */
    private FileReader open() {
        // Null here means the user cancelled. An open failure also gives null after printing, so
        // callers see one result for both.
        String p = getFileName();
        if (p == null) {
            return null;
        }
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(p);
        } catch (IOException e) {
            System.err.println("Something went wrong when opening file " + p);
            System.err.println(e.getMessage());
            e.printStackTrace();
        }
        return fileReader;
    }

    /**
     * Method to open a file, given its path, and read its data.
     * @param  path relative path to file
     * @return the data read from the file or null
     */
    public static DecisionTreeData readFile(String path) {
        // A relative path is resolved against the working directory.
        FileReader fr = null;
        try {
            fr = new FileReader(path);
        } catch (IOException e) {
            System.err.println("Something went wrong when opening file " + path);
            System.err.println(e.getMessage());
            e.printStackTrace();
        }
        if (fr == null) {
            return null;
        } else {
            return DataReader.readFileHelper(fr);
        }
    }
    /**
     * Attempts opening a file chosen by the user and reading its data.
     * @return Data stored in the file; null if file could not be found
     */
    DecisionTreeData readFile() {
        FileReader fr = open();
        if (fr == null) {
            return null;
        }
        return readFileHelper(fr);
    }
    private static DecisionTreeData readFileHelper(FileReader fr) {
        DecisionTreeData data = null;
        // Closing the reader when done closes the file, whether or not the data could be read.
        try (fr) {
            // The first line supplies the attribute names and is not among the returned records.
            CSVFormat format = CSVFormat.EXCEL.withFirstRecordAsHeader();
            CSVParser parser;
            parser = format.parse(fr);
            Map<String, Integer> header = parser.getHeaderMap();
            List<CSVRecord> records = parser.getRecords();
            int numRows = records.size();
            //Row width is the larger of the header size and the first record's size
            String[][] ex = new String[numRows][Math.max(header.size(), records.get(0).size())];
            // Holds the first two distinct labels from the last column, in row order. A third
            // label is ignored, and classes[1] stays null if only one label occurs.
            String[] classes = new String[2];
            for (int i = 0; i < numRows; i++) {
                CSVRecord record = records.get(i);
                for (int j = 0; j < record.size(); j++) {
                    ex[i][j] = record.get(j);
                    //Only look where the classifications should be
                    if (j == ex[i].length - 1) {
                        if (classes[0] == null) { //first classification
                            classes[0] = ex[i][j];
                        } else if (!classes[0].equals(ex[i][j])) { //second classification
                            if (classes[1] == null) {
                                classes[1] = ex[i][j];
                            }
                        }
                    }
                }
            }
            // Names cover every header column, including the final classification column.
            String[] attributeNames = createAttributeNameArray(header);
            ArrayList<Attribute> attrs = createAttributeList(attributeNames, ex);
            data = new DecisionTreeData(ex, new ArrayList<>(attrs), classes);
        } catch (Exception e) {
            throw new CSVParsingException(e);
        }
        return data; //return entire file's data
    }
    private static ArrayList<Attribute> createAttributeList(String[] attrNames,
                                                             String[][] table) {
        if (attrNames != null) {
            ArrayList<Attribute> attrList = new ArrayList<Attribute>();
            for (int i = 0; i < attrNames.length; i++) {
                // The index i is the header position, used later to read an example's cell for
                // this attribute.
                Attribute a = new Attribute(attrNames[i], i);
                for (int j = 0; j < table.length; j++) {
                    a.addValue(table[j][i]); //should check for null
                }
                attrList.add(a);
            }
            return attrList;
        } else {
            throw new NoAttributeNamesException();
        }
    }

    private static String[] createAttributeNameArray(Map<String, Integer> h) {
        String[] attrNames = new String[h.size()];
        for (Map.Entry<String, Integer> entry: h.entrySet()) {
            // The header map gives each name's column index, so names land in column order.
            attrNames[entry.getValue()] = entry.getKey();
        }
        return attrNames;
    }


    /**
     * Method to getExtension of a file given a path. Must make sure that extension actually
     * applies to the file, and not to folders named in the path.
     * @param  path path of file
     * @return extension of file or blank string
     */

    private static String getExtension(String path) {
        String extension = "";
        // Only a dot after the last slash or backslash counts. For example, "a/b.csv" gives "csv",
        // "x.d/file" gives "", and "file" gives "" because -1 is not greater than -1.
        int i = path.lastIndexOf('.');
        int p = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        if (i > p) {
            extension = path.substring(i + 1);
        }
        return extension;
    }

}
