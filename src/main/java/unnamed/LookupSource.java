package unnamed;

/** Who asks for a lookup. */
public enum LookupSource {
    FROM_JAVA_LOADER
}
