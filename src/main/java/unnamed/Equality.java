/*
 * Compares two values, treating two nulls as equal and null against non-null as unequal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Equality {

    private Equality() {
    }

    /** Null-safe equals. */
    public static boolean same(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
