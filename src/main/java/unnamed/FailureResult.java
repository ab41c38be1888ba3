package unnamed;

/** Stands for a failed attempt and holds its error. */
public final class FailureResult {

    public final Throwable error;

    public FailureResult(Throwable error) {
        this.error = error;
    }
}
