/*
 * Walks a ClipData's items by index, from 0 up to its item count.
 */
package unnamed;

import android.content.ClipData;

import java.util.Iterator;

/** Goes through a ClipData's items in order. */
public final class ItemIterator implements Iterator<ClipData.Item> {

    private final ClipData clipData;
    private int index;

    public ItemIterator(ClipData clipData) {
        this.clipData = clipData;
    }

    @Override
    public boolean hasNext() {
        // The count is read again on each call, so items added meanwhile are still reached.
        return index < clipData.getItemCount();
    }

    @Override
    public ClipData.Item next() {
        // The index advances after the read, so the first call returns item 0.
        return clipData.getItemAt(index++);
    }
}
