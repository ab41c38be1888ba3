package unnamed;

/** The filter applied to a captured photo. */
public class ImageFilter {
}
