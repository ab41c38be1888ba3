package unnamed;

/** Makes a new empty EnumSet for the type it was built over. */
public interface ObjectFactory {

    Object createEnumSet();
}
