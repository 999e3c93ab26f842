/*
 * Counts whole seconds down through a main-looper Handler, reporting each remaining value and then
 * completion to a listener. start runs the first tick at once on the caller's thread. Each later
 * tick is the handler's delayed message 0, which calls handleMessage again.
 */
package dtf.lang;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** The seconds left for one face capture, ticking on the main thread. */
public final class FaceCountDown {
    public final Handler handler;
    private final CountDownListener listener;
    private int remaining;

    private FaceCountDown(int seconds, CountDownListener listener) {
        this.remaining = seconds;
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper(), msg -> {
            handleMessage(msg);
            return true;
        });
    }

    public static FaceCountDown start(int seconds, CountDownListener listener) {
        FaceCountDown countDown = new FaceCountDown(seconds, listener);
        // With 3 seconds, the listener gets updates 3, 2 and 1 at 0 s, 1 s and 2 s, then
        // completion at 3 s. With 0 or less, completion fires before start returns.
        countDown.handleMessage(countDown.handler.obtainMessage());
        return countDown;
    }

    /** One tick: reports the time left and schedules the next second, or reports the end. */
    public void handleMessage(Message message) {
        // Dropping any pending tick first keeps a direct call from leaving two ticks scheduled.
        handler.removeMessages(0);
        if (remaining <= 0) {
            listener.onCountdownCompleted();
            return;
        }
        listener.onCountDownUpdate(remaining);
        remaining--;
        handler.sendEmptyMessageDelayed(0, 1000L);
    }

    public void cancel() {
        // The listener is not told about a cancel.
        handler.removeMessages(0);
        handler.removeCallbacksAndMessages(null);
    }

    public interface CountDownListener {
        void onCountDownUpdate(int remaining);

        void onCountdownCompleted();
    }
}
