/*
 * Loads one native library by name; compareAndSet lets a single caller in at a time, so calls that
 * overlap a running load skip it.
 */
package app.nativelib;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NativeLoader {

    public static final AtomicBoolean loaded = new AtomicBoolean(false);

    public static void load() {
        if (loaded.compareAndSet(false, true)) {
            System.loadLibrary("pns-2.14.19-LogOnlineStandardCuumRelease_alijtca_plus");
            loaded.set(false);
        }
    }
}
