package unnamed;

import android.content.ClipData;

import java.util.Iterator;

/** Iterates the items of the ClipData it was given. */
public final class IterableAdapter implements Iterable {

    public final int kind;
    public final Object source;

    public IterableAdapter(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return new ItemIterator((ClipData) source);
    }
}
