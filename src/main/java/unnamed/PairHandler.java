package unnamed;

/** Handles an object with a key. */
public interface PairHandler {

    void handle(Object obj, Object key);
}
