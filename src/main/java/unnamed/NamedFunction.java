package unnamed;

/** A function to register under its name. */
public final class NamedFunction {

    private final String name;

    public NamedFunction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
