package unnamed;

/** The shared empty value that kind code 6 gives. */
public final class EmptyValues {

    public static final EmptyValues INSTANCE = new EmptyValues();

    private EmptyValues() {
    }
}
