package unnamed;

import android.graphics.Canvas;
import android.graphics.Region;

/** Sends each transform and clip to the Canvas it was made for. */
public final class DrawingTransform {

    private final Canvas canvas;

    public DrawingTransform(Canvas canvas) {
        this.canvas = canvas;
    }

    public void translate(float dx, float dy) {
        canvas.translate(dx, dy);
    }

    public void rotate(float degrees) {
        canvas.rotate(degrees);
    }

    public void scale(float sx, float sy) {
        canvas.scale(sx, sy);
    }

    /** op is the ordinal of a Region.Op: 0 cuts the rectangle out, 1 keeps only the rectangle. */
    public void clipRect(float left, float top, float right, float bottom, int op) {
        canvas.clipRect(left, top, right, bottom, Region.Op.values()[op]);
    }
}
