/*
 * Sorts a content Uri into image or video by the MIME type its ContentResolver reports.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import expo.modules.imagepicker.MediaType;

public final class MediaUtils {

    private MediaUtils() {
    }

    /** VIDEO for a video MIME type, else IMAGE. */
    public static MediaType getMediaType(ContentResolver resolver, Uri uri) {
        String mimeType = resolver.getType(uri);
        // A null or non-video type such as image/png gives IMAGE, and video/mp4 gives VIDEO.
        return mimeType != null && mimeType.startsWith("video/") ? MediaType.VIDEO : MediaType.IMAGE;
    }
}
