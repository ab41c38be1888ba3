package unnamed;

/** Gets a toolbar's item clicks before its listener does. */
public interface MenuProvider {

    /** True when this provider has handled the click. */
    boolean isHandled();
}
