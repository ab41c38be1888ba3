package unnamed;

import kotlin.reflect.KType;

public final class TypeFallbacks {

    private TypeFallbacks() {
    }

    /** An argument type without a converter. */
    public static AnyType fromType(KType type) {
        return new AnyType(null, new TypeFactories(type));
    }
}
