/*
 * An unchecked exception that carries only a message about an invalid type.
 */
package unnamed;

public class InvalidTypeException extends RuntimeException {

    public InvalidTypeException(String message) {
        super(message);
    }
}
