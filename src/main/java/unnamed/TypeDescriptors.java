/*
 * Static helpers that build TypeDescriptor values, plus one shared descriptor for the primitive
 * int that is not nullable and has no arguments.
 */
package unnamed;

import java.util.List;

public final class TypeDescriptors {

    public static final TypeDescriptor intType = new TypeDescriptor(int.class, false, null);

    private TypeDescriptors() {
    }

    /**
     * generic and simple both pass their arguments straight to the constructor, so their results
     * differ in no field.
     */
    public static TypeDescriptor generic(Class type, boolean nullable, List<TypeDescriptor> arguments) {
        return new TypeDescriptor(type, nullable, arguments);
    }

    public static TypeDescriptor simple(Class type, boolean nullable, List<TypeDescriptor> arguments) {
        return new TypeDescriptor(type, nullable, arguments);
    }
}
