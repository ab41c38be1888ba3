package unnamed;

import kotlin.Lazy;

/** Gives the hash base that position hashes start from. */
public final class LineHashSource {

    public final Lazy<HashBase> hashBase;

    public LineHashSource(Lazy<HashBase> hashBase) {
        this.hashBase = hashBase;
    }
}
