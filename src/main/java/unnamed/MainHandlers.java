package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlers {

    private MainHandlers() {
    }

    /** A Handler on the looper whose messages are not held back by sync barriers. */
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
