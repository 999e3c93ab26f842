/*
 * Gives the app one shared pool of daemon worker threads and one main-thread Handler; timeoutTask
 * closes every page through ActivityStack.INSTANCE.finishAll when it runs.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;
import dtf.ui.ActivityStack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The library's background work, and the timeout that ends a flow left without a page: five
 * minutes after the last page closed, every library page is finished.
 */
public final class PageTimer {
    /**
     * A cached pool starts threads on demand and reuses idle ones, so tasks never wait behind each
     * other.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "dtf-worker");
        thread.setDaemon(true);
        return thread;
    });
    private static Handler handler;
    public static volatile boolean hasActivePage;
    public static final Runnable timeoutTask = () -> ActivityStack.INSTANCE.finishAll();

    /**
     * The Handler is created lazily under the class lock, so concurrent first calls share one
     * instance.
     */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void cancelTimeout() {
        // removeCallbacks matches by instance, so this cancels only pending posts of this same
        // static timeoutTask.
        getHandler().removeCallbacks(timeoutTask);
    }

    public static void runInBackground(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void runAsync(Runnable task) {
        BACKGROUND.execute(task);
    }

    /**
     * submit drops the returned Future, so an exception thrown by the task is kept there and never
     * reaches the thread's uncaught-exception handler.
     */
    public static void submit(Runnable task) {
        BACKGROUND.submit(task);
    }

    public static void execute(Runnable task) {
        BACKGROUND.execute(task);
    }
}
