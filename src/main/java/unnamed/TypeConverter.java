package unnamed;

/** Converts values to the type it was made for. */
public final class TypeConverter {

    public final TypeDescriptor descriptor;

    public TypeConverter(TypeDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
