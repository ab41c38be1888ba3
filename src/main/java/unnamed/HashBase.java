package unnamed;

/** The seed that position hashes start from. */
public final class HashBase {

    public final int seed;

    public HashBase(int seed) {
        this.seed = seed;
    }
}
