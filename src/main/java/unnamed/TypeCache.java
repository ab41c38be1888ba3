package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TypeCache {

    /** Typed arguments by (Kotlin class, nullable). */
    public static final Map cache = new ConcurrentHashMap();

    private TypeCache() {
    }
}
