package unnamed;

/** A function argument: its type and its value, if it has one. */
public final class TypedArgument {

    public final AnyType type;
    public final Object value;

    public TypedArgument(AnyType type, Object value) {
        this.type = type;
        this.value = value;
    }
}
