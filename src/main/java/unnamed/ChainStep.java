package unnamed;

/** A numbered step of a chain, linked to the step after it. */
public final class ChainStep implements ChainTarget {

    public final int index;
    public ChainStep next;
    public boolean closed;

    public ChainStep(int index) {
        this.index = index;
    }
}
