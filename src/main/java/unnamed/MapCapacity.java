package unnamed;

import kotlin.collections.MapsKt;

public final class MapCapacity {

    private MapCapacity() {
    }

    /** A HashMap capacity that holds this many entries without resizing. */
    public static int forSize(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
