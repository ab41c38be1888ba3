package unnamed;

/** One part of a package, with the scope that resolves its classes. */
public final class JavaPackagePart {

    public final PackageScope scope;

    public JavaPackagePart(PackageScope scope) {
        this.scope = scope;
    }
}
