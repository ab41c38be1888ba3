package unnamed;

/** A menu provider registered with a toolbar. */
public final class MenuProviderEntry {

    public final MenuProvider provider;

    public MenuProviderEntry(MenuProvider provider) {
        this.provider = provider;
    }
}
