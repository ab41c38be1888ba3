package unnamed;

/** Resolves the top-level classes of one package. */
public final class ClassResolver {

    private final String packageName;
    private final ClassLoader loader;

    public ClassResolver(String packageName, ClassLoader loader) {
        this.packageName = packageName;
        this.loader = loader;
    }

    /** The class of that short name in this package, or null when there is none. */
    public ResolvedClass resolveClass(String shortName, JavaClassRef javaClass) {
        String name = packageName.isEmpty() ? shortName : packageName + "." + shortName;
        try {
            return new ResolvedClass(Class.forName(name, false, loader));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
