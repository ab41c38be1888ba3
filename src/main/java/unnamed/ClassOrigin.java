/*
 * Carries a class's package name, as JavaClassRef.getOrigin builds it.
 */
package unnamed;

/** Where a class comes from. */
public final class ClassOrigin {

    private final String packageName;

    public ClassOrigin(String packageName) {
        this.packageName = packageName;
    }

    public String packageName() {
        return packageName;
    }
}
