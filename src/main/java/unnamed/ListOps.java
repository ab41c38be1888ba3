package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** List operations shared by the bridge's roles; kotlin-stdlib does the work. */
public final class ListOps {

    private ListOps() {
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** The first count elements. */
    public static List take(List list, int count) {
        return CollectionsKt.take(list, count);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}
