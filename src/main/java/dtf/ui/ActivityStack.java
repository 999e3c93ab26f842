/*
 * Keeps one process-wide list of activities and treats the last entry as the top. finishAll asks
 * each listed activity to finish. top returns the last entry, or null when the list is empty.
 * remove drops an activity and then updates PageTimer: while any activity remains, the timeout is
 * cancelled, and once the list is empty, the timeout task is posted again. Because the list is a
 * CopyOnWriteArrayList, finishAll iterates over a snapshot, so changes made during the loop do not
 * throw.
 */
package dtf.ui;

import android.app.Activity;
import android.os.Handler;

import com.veldavan.face.ui.FaceBaseActivity;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import tasks.PageTimer;

public final class ActivityStack {
    public static final ActivityStack INSTANCE;
    /**
     * The list is untyped, and entries are cast to Activity whenever they are read, so finishAll
     * and top expect only activities in it.
     */
    public CopyOnWriteArrayList activities = new CopyOnWriteArrayList();

    static {
        ActivityStack activityStack = new ActivityStack();
        INSTANCE = activityStack;
    }

    public final void finishAll() {
        if (this.activities.size() > 0) {
            Iterator it = this.activities.iterator();
            while (it.hasNext()) {
                ((Activity) it.next()).finish();
            }
        }
    }

    public final Activity top() {
        CopyOnWriteArrayList copyOnWriteArrayList = this.activities;
        // Index size-1 is the most recently appended entry: with three entries, index 2 is
        // returned.
        return (copyOnWriteArrayList == null || copyOnWriteArrayList.size() == 0) ? null : (Activity) this.activities.get(this.activities.size() - 1);
    }

    public final void remove(FaceBaseActivity faceBaseActivity) {
        if (this.activities.contains(faceBaseActivity)) {
            this.activities.remove(faceBaseActivity);
        }
        // The flag is recomputed from the size after removal, even when the activity was not in
        // the list.
        PageTimer.hasActivePage = this.activities.size() > 0;
        if (PageTimer.hasActivePage) {
            PageTimer.cancelTimeout();
        } else {
            // No page left: restart the five-minute timeout
            Handler handler = PageTimer.getHandler();
            if (handler != null) {
                // Removing any pending copy first makes sure only one countdown is queued, and
                // that it starts fresh from this call.
                handler.removeCallbacks(PageTimer.timeoutTask);
                handler.postDelayed(PageTimer.timeoutTask, 300000);
            }
        }
    }
}
