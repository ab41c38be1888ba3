/*
 * Robolectric tests, with native graphics, for MediaPickerBridge's drawing, bitmap flipping,
 * animated backend, spline segment and photo decoding paths. A 100 by 50 canvas backs a
 * DrawingContext whose size is two floats packed into one long. The bridge changes that size and
 * the canvas matrix and clip. assertMaps reads the matrix back and then resets it, so each
 * transform check sees only the calls made since the previous check. The decode tests round-trip a
 * bitmap through PNG and give decodeRotated an orientation code, with or without mirroring and the
 * exif option.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;

import expo.modules.camera.PictureOptions;
import expo.modules.imagemanipulator.FlipType;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphicsTest {

    private final Canvas canvas = new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
    /**
     * The context starts at the canvas's full 100 by 50 size.
     */
    private final DrawingContext ctx = new DrawingContext(canvas, pack(100, 50));
    private final MediaPickerBridge drawing = new MediaPickerBridge(ctx);

    /**
     * Puts a's raw float bits in the high 32 bits and b's in the low 32. The mask keeps b's sign
     * bit from spreading into the high half when the int widens to long.
     */
    private static long pack(float a, float b) {
        return (long) Float.floatToRawIntBits(a) << 32 | Float.floatToRawIntBits(b) & 0xFFFFFFFFL;
    }

    /**
     * Maps one point through the canvas's current matrix and compares it within 1e-4. It then
     * resets the matrix to identity, so the next check starts from no transform.
     */
    private void assertMaps(float fromX, float fromY, float x, float y) {
        float[] p = {fromX, fromY};
        canvas.getMatrix().mapPoints(p);
        assertArrayEquals(new float[] {x, y}, p, 1e-4f);
        canvas.setMatrix(null);
    }

    @Test
    public void setSizeShrinksMovesOriginRejectsNegative() {
        // The arguments trim left, top, right and bottom. 100 - 10 - 20 = 70 and 50 - 5 - 15 = 30,
        // and the origin moves to (10, 5).
        drawing.setSize(10, 5, 20, 15);
        assertEquals(pack(70, 30), ctx.getSize());
        assertMaps(0, 0, 10, 5);
        // Each rejected call would leave a side at -1: 70 - 50 - 21 and 30 - 20 - 11. The size
        // stays 70 by 30 afterwards.
        assertThrows(IllegalArgumentException.class, () -> drawing.setSize(50, 0, 21, 0));
        assertThrows(IllegalArgumentException.class, () -> drawing.setSize(0, 20, 0, 11));
        assertEquals(pack(70, 30), ctx.getSize());
        // 70 - 30 - 40 and 30 - 0 - 30 both reach exactly zero, which is accepted.
        drawing.setSize(30, 0, 40, 30);
        assertEquals(pack(0, 0), ctx.getSize());
    }

    @Test
    public void moveRotateScaleClipReachCanvas() {
        drawing.moveTo(3, 4);
        assertMaps(0, 0, 3, 4);
        // The rotation is 90 degrees about (50, 25), so the offset (10, 0) turns into (0, 10) and
        // (60, 25) lands on (50, 35).
        drawing.rotate(90, pack(50, 25));
        assertMaps(60, 25, 50, 35);
        // With this pivot, translate scales by 2 and 3 about (50, 25): (60, 26) goes to (50 + 10 *
        // 2, 25 + 1 * 3) = (70, 28).
        drawing.translate(2, 3, pack(50, 25));
        assertMaps(60, 26, 70, 28);
        // drawRect with these arguments leaves the canvas clip at exactly that rectangle.
        drawing.drawRect(10, 10, 30, 20, 1);
        assertEquals(new Rect(10, 10, 30, 20), canvas.getClipBounds());
    }

    @Test
    public void transformFlipsEachWay() {
        Bitmap src = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        src.setPixel(0, 0, Color.RED);
        // A vertical flip moves the red top-left pixel of the 3 by 2 bitmap to the bottom row. A
        // horizontal flip moves it to the last column.
        assertEquals(Color.RED, new MediaPickerBridge(FlipType.VERTICAL).transform(src).getPixel(0, 1));
        assertEquals(Color.RED, new MediaPickerBridge(FlipType.HORIZONTAL).transform(src).getPixel(2, 0));
    }

    @Test
    public void animatedBackendStoresUtilOnce() {
        AnimatedFactoryV2Impl f = new AnimatedFactoryV2Impl();
        // After the factory's d field is set, the backend reports downscale as true. Its util is
        // the object then held in the factory's l field, and a second call returns that same util.
        f.d = true;
        MediaPickerBridge m = new MediaPickerBridge(f);
        AnimatedImageData data = new AnimatedImageData();
        Rect r = new Rect();
        AnimatedBackend b = m.createAnimatedBackend(data, r);
        assertNotNull(b.util);
        assertSame(f.l, b.util);
        assertSame(data, b.imageData);
        assertSame(r, b.bounds);
        assertTrue(b.downscale);
        assertSame(b.util, m.createAnimatedBackend(data, r).util);
    }

    @Test
    public void splineRowsFollowModeRules() {
        // Twelve modes give twelve segments across thirteen points. Mode 3 yields type 2 or type 1
        // depending on where it sits, so the expected types are listed per segment rather than per
        // mode.
        int[] modes = {7, 3, 3, 0, 3, 9, 4, 5, 2, 3, 1, 3};
        int[] types = {1, 2, 1, 3, 2, 2, 4, 5, 2, 1, 1, 2};
        float[] times = new float[13];
        float[][] rows = new float[13][];
        for (int i = 0; i < 13; i++) {
            times[i] = i * 10;
            rows[i] = new float[] {i, i + 0.1f, i + 0.2f, i + 0.3f};
        }
        SplineSegment[][] d = (SplineSegment[][]) new MediaPickerBridge(modes, times, rows).delegate;
        assertEquals(12, d.length);
        for (int i = 0; i < 12; i++) {
            assertEquals(types[i], d[i][1].type);
        }
        // Segment 4 spans points 4 and 5. It takes their times, 40 and 50, and columns 2 and 3 of
        // each row: 4.2, 4.3, 5.2 and 5.3.
        SplineSegment s = d[4][1];
        assertArrayEquals(new float[] {40, 50, 4.2f, 4.3f, 5.2f, 5.3f},
                new float[] {s.time1, s.time2, s.x1, s.y1, s.x2, s.y2}, 0);
    }

    // Decodes a blue 40x30 PNG, red at (0, 0)
    private static Bitmap decode(boolean exif, boolean mirrored, int code) {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        b.setPixel(0, 0, Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] png = out.toByteArray();
        PictureOptions o = new PictureOptions(exif);
        // The same PNG bytes go both to the constructor and to decodeRotated. exif is passed
        // through PictureOptions, and mirrored is passed to the decoder.
        return new PhotoDecoder(png, new ImageFilter(), o, mirrored, new FileStore(), null, null)
                .decodeRotated(png, code, o, new BitmapFactory.Options());
    }

    // 40x30 or 30x40 by w, red at (x, y)
    private static void assertRed(Bitmap b, int w, int x, int y) {
        assertEquals(w, b.getWidth());
        // 70 - w gives the other side: 40 wide means 30 high, and 30 wide means 40 high.
        assertEquals(70 - w, b.getHeight());
        assertEquals(Color.RED, b.getPixel(x, y));
    }

    @Test
    public void decodeRotatedTurnsAndMirrorsUnlessExif() {
        // Each row holds a code, the expected width and where the red corner lands. Code 1 leaves
        // it at (0, 0); codes 3 and 4 turn it half round to (39, 29); codes 5 and 6 turn it a
        // quarter to the top right of a 30 by 40 result; codes 7 and 8 turn it the other way to
        // the bottom left.
        int[][] cases = {{1, 40, 0, 0}, {3, 40, 39, 29}, {4, 40, 39, 29},
                {5, 30, 29, 0}, {6, 30, 29, 0}, {7, 30, 0, 39}, {8, 30, 0, 39}};
        for (int[] k : cases) {
            assertRed(decode(false, false, k[0]), k[1], k[2], k[3]);
        }
        // Mirroring flips left to right after any turn: with code 1 red moves to (39, 0), and with
        // code 6 it comes from (29, 0) back to (0, 0).
        assertRed(decode(false, true, 1), 40, 39, 0);
        assertRed(decode(false, true, 6), 30, 0, 0);
        // With exif set, the result keeps its 40 by 30 shape and its red top-left corner, so
        // neither the turn nor the mirror is applied.
        assertRed(decode(true, true, 6), 40, 0, 0);
    }
}
