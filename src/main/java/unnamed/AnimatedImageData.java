package unnamed;

/** The decoded animated image a backend plays. */
public class AnimatedImageData {
}
