package unnamed;

/** One place in a chain of steps. */
public interface ChainTarget {
}
