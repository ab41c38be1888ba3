package unnamed;

/** The app context of the picker; b holds the Android Context. */
public final class AppContext {

    public final ContextHolder b;

    public AppContext(ContextHolder holder) {
        this.b = holder;
    }
}
