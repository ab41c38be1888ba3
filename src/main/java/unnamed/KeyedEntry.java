package unnamed;

/** An entry whose key comes from its source. */
public final class KeyedEntry {

    public final KeySource source;

    public KeyedEntry(KeySource source) {
        this.source = source;
    }
}
