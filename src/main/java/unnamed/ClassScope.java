package unnamed;

/** The classes nested in a class. */
public final class ClassScope {

    private final Class owner;

    public ClassScope(Class owner) {
        this.owner = owner;
    }

    /** The nested class of that short name, or null. */
    public Classifier findClassifier(String shortName, LookupSource source) {
        for (Class nested : owner.getDeclaredClasses()) {
            if (nested.getSimpleName().equals(shortName)) {
                return new ResolvedClass(nested);
            }
        }
        return null;
    }
}
