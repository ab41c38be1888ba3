/*
 * The single media kind with no MIME type, so the picker intent gets no type filter.
 */
package unnamed;

/** Images and videos. */
public final class ImageAndVideoKind extends VisualMediaKind {

    public static final ImageAndVideoKind INSTANCE = new ImageAndVideoKind();

    private ImageAndVideoKind() {
    }

    @Override
    public String getMimeType() {
        return null;
    }
}
