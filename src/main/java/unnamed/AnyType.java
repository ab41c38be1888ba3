package unnamed;

import kotlin.reflect.KType;

/** An argument type: its Kotlin type and, where one is known, its converter. */
public final class AnyType {

    public final TypeConverter converter;
    public final KType type;

    public AnyType(TypeConverter converter, TypeFactories factory) {
        this.converter = converter;
        this.type = factory.type;
    }
}
