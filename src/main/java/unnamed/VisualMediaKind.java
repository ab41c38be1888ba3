package unnamed;

/** What the photo picker shows. */
public abstract class VisualMediaKind {

    /** The MIME type to pick, or null for images and videos both. */
    public abstract String getMimeType();
}
