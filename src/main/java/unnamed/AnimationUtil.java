package unnamed;

/** Shared by the animated backends of one factory. */
public final class AnimationUtil {

    public final int size;

    public AnimationUtil(int size) {
        this.size = size;
    }
}
