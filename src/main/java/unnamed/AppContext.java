package unnamed;

/** The app context of the picker; contextHolder holds the Android Context. */
public final class AppContext {

    public final ContextHolder contextHolder;

    public AppContext(ContextHolder holder) {
        this.contextHolder = holder;
    }
}
