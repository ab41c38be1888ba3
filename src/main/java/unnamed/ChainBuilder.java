package unnamed;

/** Builds a chain of numbered steps. */
public final class ChainBuilder {

    private ChainBuilder() {
    }

    /** Hands the step on as the given type. */
    public static <T> T link(Class<T> type, Object step) {
        return type.cast(step);
    }

    /** Adds the step numbered index after the given one and returns it. */
    public static ChainStep indexed(Object step, int index) {
        ChainStep next = new ChainStep(index);
        ((ChainStep) step).next = next;
        return next;
    }

    /** Closes the chain at its last step. */
    public static void finish(Object last) {
        ((ChainStep) last).closed = true;
    }
}
