package unnamed;

import android.graphics.Canvas;

/**
 * A Canvas with its size packed as two floats, width in the high 32 bits and height in the low.
 */
public final class DrawingContext {

    private final DrawingTransform transform;
    private long size;

    public DrawingContext(Canvas canvas, long packedSize) {
        this.transform = new DrawingTransform(canvas);
        this.size = packedSize;
    }

    public DrawingTransform getTransform() {
        return transform;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long packedSize) {
        this.size = packedSize;
    }
}
