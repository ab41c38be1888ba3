package unnamed;

public final class ConverterLookup {

    private ConverterLookup() {
    }

    /** The converter of a known type; throws for a type without one. */
    public static TypeConverter forType(TypeDescriptor descriptor) {
        if (descriptor.type == int.class || descriptor.type == Integer.class) {
            return new TypeConverter(descriptor);
        }
        throw new IllegalArgumentException("No converter for " + descriptor.type.getName());
    }
}
