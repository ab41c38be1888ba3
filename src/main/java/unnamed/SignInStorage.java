/*
 * Keeps one process-wide storage over a private SharedPreferences file and reads string values
 * from it under a lock. getInstance keeps the Context from the first call only, and the contexts
 * of later calls are ignored. read needs preferences to be set first, which prepare does by
 * opening the file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** The sign-in values kept in SharedPreferences, one storage per process. */
public final class SignInStorage {

    private static final String PREFERENCES_NAME = "signin_storage";
    private static SignInStorage instance;

    public final Lock lock = new ReentrantLock();
    public SharedPreferences preferences;
    private final Context context;

    private SignInStorage(Context context) {
        this.context = context;
    }

    /**
     * It is synchronized, so two threads calling at once still share one instance.
     */
    public static synchronized SignInStorage getInstance(Context context) {
        if (instance == null) {
            instance = new SignInStorage(context);
        }
        return instance;
    }

    /** Opens the preferences; runs before the first read. */
    public void prepare() {
        lock.lock();
        try {
            preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        } finally {
            lock.unlock();
        }
    }

    public String read(String key) {
        lock.lock();
        try {
            // A key that was never stored gives null.
            return preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }

    /** Example: ("googleSignInOptions", "me") gives "googleSignInOptions:me". */
    public static String keyFor(String prefix, String name) {
        return prefix + ":" + name;
    }
}
