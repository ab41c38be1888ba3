/*
 * Singleton picker media kind that limits picking to images of any subtype.
 */
package unnamed;

/** Images only. */
public final class ImageOnlyKind extends VisualMediaKind {

    public static final ImageOnlyKind INSTANCE = new ImageOnlyKind();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private ImageOnlyKind() {
    }

    @Override
    public String getMimeType() {
        return "image/*";
    }
}
