/*
 * Singleton picker media kind whose MIME type is always the video wildcard.
 */
package unnamed;

/** Videos only. */
public final class VideoOnlyKind extends VisualMediaKind {

    public static final VideoOnlyKind INSTANCE = new VideoOnlyKind();

    private VideoOnlyKind() {
    }

    @Override
    public String getMimeType() {
        return "video/*";
    }
}
