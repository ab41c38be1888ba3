package unnamed;

public final class HashMath {

    private HashMath() {
    }

    /** Mixes the base with the two shifts. */
    public static int hash(HashBase base, int lineShift, int columnShift) {
        return (base.seed * 31 + lineShift) * 31 + columnShift;
    }
}
