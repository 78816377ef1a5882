package support.graph;

/**
 * General exception class for all graph-related exceptions
 */
abstract class GraphException extends RuntimeException {
	/**
	 * Constructor for a GraphException
	 * 
	 * @param message
	 *            A detailed message for this exception
	 */
	GraphException(String message) {
		// This extends RuntimeException, so its subclasses need no throws clause and callers need
		// not catch them.
		super(message);
	}
}
