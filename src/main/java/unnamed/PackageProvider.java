package unnamed;

/** Finds the parts of a package through a class loader. */
public final class PackageProvider {

    private final ClassLoader loader;

    public PackageProvider(ClassLoader loader) {
        this.loader = loader;
    }

    public JavaPackagePart[] findPackages(String packageName) {
        return new JavaPackagePart[] {new JavaPackagePart(new PackageScope(new ClassResolver(packageName, loader)))};
    }
}
