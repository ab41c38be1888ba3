/*
 * fail throws IllegalArgumentException with the message and never returns normally.
 */
package unnamed;

public final class InlineChecks {

    private InlineChecks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
