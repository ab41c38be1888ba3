package unnamed;

/** The key a PairHandler is given. */
public class HandlerKey {
}
