/*
 * Builds a centred vertical box of four TextViews in code and turns taps on two of them into
 * callbacks. The constructor creates the views, stacks them and wires the clicks.
 * setCommAlertOverlayListener can be called at any time afterwards, because each click reads the
 * listener field when it happens. The text views are protected so that subclasses can fill in and
 * style them.
 */
package com.veldavan.face.ui.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The library's in-page message box: a title, a message, and confirm and cancel buttons. */
public class CommAlertOverlay extends FrameLayout {
    protected final TextView titleView;
    protected final TextView messageView;
    protected final TextView confirmView;
    protected final TextView cancelView;
    private CommAlertOverlayListener listener;

    public CommAlertOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        messageView = new TextView(context);
        confirmView = new TextView(context);
        cancelView = new TextView(context);
        // The array's order is the stacking order, so cancel sits above confirm in the box;
        // reordering the array moves the buttons.
        for (TextView view : new TextView[]{titleView, messageView, cancelView, confirmView}) {
            view.setGravity(Gravity.CENTER);
            box.addView(view);
        }
        // A tap does nothing when no listener is set or the listener was set back to null.
        confirmView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        cancelView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the box spans the overlay's width, takes
        // its own height and is centred.
        addView(box, new LayoutParams(-1, -2, Gravity.CENTER));
    }

    public void setCommAlertOverlayListener(CommAlertOverlayListener listener) {
        this.listener = listener;
    }

    public interface CommAlertOverlayListener {
        void onConfirm();

        void onCancel();
    }
}
