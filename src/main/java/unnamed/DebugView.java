package unnamed;

/** A view for debugging; the bridge does not keep it. */
public class DebugView {
}
