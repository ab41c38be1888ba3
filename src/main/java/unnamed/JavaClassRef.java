/*
 * Wraps a Java class and derives its origin, meaning its package name, and its simple name from
 * that class.
 */
package unnamed;

/** A Java class to resolve. */
public final class JavaClassRef {

    public final Class type;

    public JavaClassRef(Class type) {
        this.type = type;
    }

    public ClassOrigin getOrigin() {
        return new ClassOrigin(type.getPackageName());
    }

    public String getShortName() {
        return type.getSimpleName();
    }
}
