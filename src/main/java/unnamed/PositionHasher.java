/*
 * Turns a line, a column and four more ints into one hash.
 */
package unnamed;

public interface PositionHasher {

    int computeHash(int lineNumber, int columnNumber, int identifier, int extra, int lineShift, int columnShift);
}
