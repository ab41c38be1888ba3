package unnamed;

public final class Flags {

    /** Crash reports are written only while this is TRUE. */
    public static volatile Boolean crashReportsEnabled;

    private Flags() {
    }
}
