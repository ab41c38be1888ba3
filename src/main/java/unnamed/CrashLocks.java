package unnamed;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class CrashLocks {

    /** Held for reading while a crash report is written. */
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    private CrashLocks() {
    }
}
