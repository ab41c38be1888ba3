package unnamed;

import java.util.List;

/** A Java class with its nullability and type arguments. */
public final class TypeDescriptor {

    public final Class type;
    public final boolean nullable;
    public final List<TypeDescriptor> arguments;

    public TypeDescriptor(Class type, boolean nullable, List<TypeDescriptor> arguments) {
        this.type = type;
        this.nullable = nullable;
        this.arguments = arguments;
    }
}
