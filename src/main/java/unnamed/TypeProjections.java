/*
 * Wraps the Kotlin reflection call that makes an invariant type projection, as TypeFactories uses
 * for a generic argument.
 */
package unnamed;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public final class TypeProjections {

    private TypeProjections() {
    }

    public static KTypeProjection invariant(KType type) {
        return KTypeProjection.Companion.invariant(type);
    }
}
