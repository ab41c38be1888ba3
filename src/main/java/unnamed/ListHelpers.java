package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** List helpers shared by the bridge's roles; kotlin-stdlib does the work. */
public final class ListHelpers {

    private ListHelpers() {
    }

    /** The size of a Collection, else the default. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** A list of the arguments; an array argument is spread. */
    public static List listOf(Object... elements) {
        return ArraysKt.asList(elements);
    }
}
