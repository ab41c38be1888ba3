package unnamed;

/** Builds the platform photo picker's intent for up to maxItems items. */
public final class MultipleMediaContract extends SingleMediaContract {

    public MultipleMediaContract(int maxItems) {
        super(maxItems);
    }
}
