/*
 * Wraps a found class; its member scope looks up the classes nested in it.
 */
package unnamed;

/** A class that was found. */
public final class ResolvedClass implements Classifier {

    public final Class type;

    public ResolvedClass(Class type) {
        this.type = type;
    }

    public ClassScope getMemberScope() {
        return new ClassScope(type);
    }
}
