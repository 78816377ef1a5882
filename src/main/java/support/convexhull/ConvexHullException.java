/*
 * Base runtime exception for errors raised by convex hull finders.
 */
package support.convexhull;

//-- Exception classes
  abstract class ConvexHullException extends RuntimeException {
    ConvexHullException(String s) { super(s); }
}
