/*
 * Wraps one Kotlin KType per instance and keeps three shared instances: a ComposeFunctionHolder
 * type parameterized by ComposeScope, then two int types.
 */
package unnamed;

import expo.modules.kotlin.views.ComposeFunctionHolder;

import kotlin.reflect.KType;

/** Gives the Kotlin type of one registered argument. */
public final class TypeFactories {

    /**
     * The holder's single type argument is an invariant projection of ComposeScope, built through
     * TypeProjections.
     */
    public static final TypeFactories composeFunctionHolder = new TypeFactories(KotlinTypes.parameterizedTypeOf(
            ComposeFunctionHolder.class, TypeProjections.invariant(KotlinTypes.typeOf(ComposeScope.class))));
    public static final TypeFactories firstInt = new TypeFactories(KotlinTypes.typeOf(int.class));
    /**
     * Equal in type to firstInt, but a separate instance.
     */
    public static final TypeFactories secondInt = new TypeFactories(KotlinTypes.typeOf(int.class));

    public final KType type;

    public TypeFactories(KType type) {
        this.type = type;
    }
}
