package unnamed;

public final class ResolverErrors {

    private ResolverErrors() {
    }

    /** Thrown when there is no context or no content resolver. */
    public static void fail() {
        throw new IllegalStateException("No context or content resolver is available");
    }
}
