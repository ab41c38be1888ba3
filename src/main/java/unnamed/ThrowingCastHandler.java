/*
 * A singleton handler that always throws: a NullPointerException when obj is null, otherwise a
 * ClassCastException; the static block links four chain steps with indexes 2, 3 and 4.
 */
package unnamed;

public final class ThrowingCastHandler implements PairHandler {

    public static final ThrowingCastHandler INSTANCE = new ThrowingCastHandler();

    static {
        ChainBuilder.finish(ChainBuilder.link(ChainTarget.class,
                ChainBuilder.indexed(ChainBuilder.link(ChainTarget.class,
                        ChainBuilder.indexed(ChainBuilder.link(ChainTarget.class,
                                ChainBuilder.indexed(ChainBuilder.link(ChainTarget.class, new ChainStep(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object obj, Object key) {
        if (obj == null) {
            HandlerKey handlerKey = (HandlerKey) key;
            // Throwing null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
