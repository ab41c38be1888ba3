/*
 * Makes an animated backend for a decoded image in given bounds.
 */
package unnamed;

import android.graphics.Rect;

public interface AnimatedBackendProvider {

    AnimatedBackend createAnimatedBackend(AnimatedImageData imageResult, Rect bounds);
}
