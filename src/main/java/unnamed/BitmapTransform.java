/*
 * Maps one Bitmap to a result Bitmap chosen by the implementation.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapTransform {

    Bitmap transform(Bitmap bitmap);
}
