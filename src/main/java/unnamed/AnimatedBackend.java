/*
 * Holds what an animated backend is made from: the shared util, the decoded image, the bounds it
 * plays in, and whether it downscales.
 */
package unnamed;

import android.graphics.Rect;

/** Plays an animated image in its bounds. */
public final class AnimatedBackend {

    public final AnimationUtil util;
    public final AnimatedImageData imageData;
    public final Rect bounds;
    public final boolean downscale;

    public AnimatedBackend(AnimationUtil util, AnimatedImageData imageData, Rect bounds, boolean downscale) {
        this.util = util;
        this.imageData = imageData;
        this.bounds = bounds;
        this.downscale = downscale;
    }
}
