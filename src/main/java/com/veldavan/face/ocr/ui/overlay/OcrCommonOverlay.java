package com.veldavan.face.ocr.ui.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import com.veldavan.face.ui.overlay.CommAlertOverlay;

/**
 * The OCR page's message box. Each text setter's flag says the app customised the text; the texts
 * are shown either way.
 */
public class OcrCommonOverlay extends CommAlertOverlay {
    public OcrCommonOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True: confirm and cancel; false: confirm only. */
    public void setButtonType(boolean withCancel) {
        cancelView.setVisibility(withCancel ? View.VISIBLE : View.GONE);
    }

    public void setTitleText(String text, boolean custom) {
        titleView.setText(text);
    }

    public void setMessageText(String text, boolean custom) {
        messageView.setText(text);
        messageView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setConfirmText(String text, boolean custom) {
        confirmView.setText(text);
    }

    public void setCancelText(String text, boolean custom) {
        cancelView.setText(text);
    }

    /** Colours of title, message and buttons; 0 keeps a colour as it is. */
    public void setColors(int title, int message, int confirm, int cancel) {
        TextView[] views = {titleView, messageView, confirmView, cancelView};
        int[] colors = {title, message, confirm, cancel};
        for (int i = 0; i < views.length; i++) {
            if (colors[i] != 0) {
                views[i].setTextColor(colors[i]);
            }
        }
    }
}
