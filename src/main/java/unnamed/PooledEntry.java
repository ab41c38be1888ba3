package unnamed;

/** An entry that recycle clears and queues for reuse. */
public class PooledEntry {

    public Object key;
    public Object value;
}
