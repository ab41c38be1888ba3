package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/** Kotlin classes and types of Java classes; kotlin-stdlib's Reflection makes them. */
public final class KotlinTypes {

    public static final KotlinTypes factory = new KotlinTypes();

    private KotlinTypes() {
    }

    public KClass classOf(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static KType typeOf(Class type) {
        return Reflection.typeOf(type);
    }

    /** The type of a generic class with one type argument. */
    public static KType parameterizedTypeOf(Class type, KTypeProjection argument) {
        return Reflection.typeOf(type, argument);
    }
}
