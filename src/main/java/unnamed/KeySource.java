package unnamed;

/** Gives the key of an entry. */
public final class KeySource {

    private final Object key;

    public KeySource(Object key) {
        this.key = key;
    }

    public Object toKey() {
        return key;
    }
}
