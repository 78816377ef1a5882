/*
 * Reads and writes whitespace-separated integers through buffered file streams, and ends the
 * process with exit status 1 when an IOException or a misuse occurs. Writing needs openWrite, then
 * writeInt calls, then closeWrite; reading needs openRead, then hasMoreData and readInt calls,
 * then closeRead. The reader and its tokenizer are the shared state set by openRead and used by
 * the later read calls. getFileName is static and separate, asking the user for a path through a
 * JavaFX file dialog.
 */
package support.convexhull;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StreamTokenizer;

import javafx.stage.FileChooser;
import javafx.stage.Window;

/**
 * File input/output, stream-based.
 */
public class FileIO {
	private BufferedWriter _bufWrite = null;
	private BufferedReader _bufRead = null;
	private StreamTokenizer _tokenizer = null;

	public void openWrite( String filename ) {
		try {
			_bufWrite = new BufferedWriter( new FileWriter( filename ) );
		}
		catch( IOException e ) {
			System.err.println( "failed to open file " + filename + " - Exiting" );
			System.exit( 1 );
		}
	}

	/**
	 * Each integer is written with one trailing space, so writing 3 then 4 gives "3 4 "; the text
	 * reaches the file once closeWrite closes the writer.
	 */
	public void writeInt( int anInteger ) {
		String intString = new Integer( anInteger ).toString();
		String str1 = intString + " ";
		try {
			_bufWrite.write( str1, 0, str1.length() );
		}
		catch( IOException e ) {
			System.err.println( "writeInt failed - Exiting" );
			System.exit( 1 );
		}
	}

	public void openRead( String filename ) {
		try {
			_bufRead = new BufferedReader( new FileReader( filename ) );
			_tokenizer = new StreamTokenizer( _bufRead );
			_tokenizer.eolIsSignificant( false );
			_tokenizer.parseNumbers(); // defaults to on anyway
			// These calls add punctuation ranges to the word characters, so such text comes back
			// as a word token, which readInt rejects.
			_tokenizer.wordChars( '!', '/' ); // ! - / and : - @ and [ - `
			_tokenizer.wordChars( ':', '@' ); // in addition to A - Z and a - z
			_tokenizer.wordChars( '[', '`' ); // and 0 - 9 and - .
		}
		catch( IOException e ) {
			System.err.println( "failed to open file " + filename + " = Exiting" );
			System.exit( 1 );
		}
	}

	/**
	 * The tokenizer stores every number as a double in nval, and the cast truncates toward zero,
	 * so 12.7 gives 12 and -3.9 gives -3.
	 */
	public int readInt() {
		int type = 0;
		double newInt = 0.0;
		try {
			type = _tokenizer.nextToken();
			switch( type ) {
			case StreamTokenizer.TT_NUMBER:
				newInt = _tokenizer.nval;
				break;
			case StreamTokenizer.TT_EOF:
				System.err.println( "Tried to read Int past end of file-Exiting" );
				System.exit( 1 );
				break;
			default:
				System.err.println( "Tried to read an int at line " + _tokenizer.lineno() + ", but it was something else - Exiting.\n" +
						"Double check that the file you tried to upload is correct. If the problem persists, please email helpdesk@course.example" );
				System.exit( 1 );
				break;
			}
		}
		catch( IOException e ) {
			System.err.println( "Got an IOException at line " + _tokenizer.lineno() + "of the file" );
			System.exit( 1 );
		}
		return (int) newInt;
	}

	public void closeWrite() {
		try {
			_bufWrite.close();
		}
		catch( IOException e ) {
			System.err.println( "Error Closing Buffer - Exiting" );
			System.exit( 1 );
		}
		catch( NullPointerException e ) {
			System.err.println( "closeWrite() called when no file was open for writing - Exiting" );
			System.exit( 1 );
		}
		// With the field reset, a second closeWrite falls into the NullPointerException branch and
		// exits.
		_bufWrite = null;
	}

	public void closeRead() {
		try {
			_bufRead.close();
		}
		catch( IOException e ) {
			System.err.println( "Error Closing Buffer - Exiting" );
			System.exit( 1 );
		}
		catch( NullPointerException e ) {
			System.err.println( "closeRead() called when no file was open for writing - Exiting" );
			System.exit( 1 );
		}
		_bufRead = null;
	}

	/**
	 * Peeks one token and pushes it back, so the next readInt sees the same token; only end of
	 * file counts as no data.
	 */
	public boolean hasMoreData() {
		try {
			int val = _tokenizer.nextToken(); // get a new token
			boolean retVal = ( StreamTokenizer.TT_EOF != val ); // not EndOfFile yet ?
			_tokenizer.pushBack(); // unread the value
			return retVal;
		}
		catch( IOException e ) {
			System.out.println( "IOException while checking for more Data - Exiting" );
			System.exit( 1 );
		}
		return false; // never get here - for java compiler's benefit
	}


	/** Return an absolute path to a filename that the user selects */
	public static String getFileName(boolean saving, Window fileWindow) {
		FileChooser fc = new FileChooser();

		File file = null;

		if ( saving ) {
			fc.setTitle("Save as...");
			file = fc.showSaveDialog(fileWindow);
		} else { // else retrieving
			fc.setTitle("Open...");
			file = fc.showOpenDialog(fileWindow);
		} 

		// Null means the user cancelled the dialog.
		if ( file == null ) 
		{
			return null;
		}
		else 
		{
			return file.getAbsolutePath();
		}	
	}
}
