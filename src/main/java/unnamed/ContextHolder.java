package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

/** Holds a Context weakly, so that it does not outlive its owner. */
public final class ContextHolder {

    private final WeakReference<Context> reference;

    public ContextHolder(Context context) {
        this.reference = new WeakReference<>(context);
    }

    /** The Context, or null once it is gone. */
    public Context getContext() {
        return reference.get();
    }
}
