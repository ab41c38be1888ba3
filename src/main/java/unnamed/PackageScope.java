package unnamed;

/** The classes of a package part. */
public final class PackageScope {

    public final ClassResolver resolver;

    public PackageScope(ClassResolver resolver) {
        this.resolver = resolver;
    }
}
