package com.veldavan.face.ocr.ui.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A spinner over the OCR page, with an optional text under it. */
public class OcrLoadingOverlay extends FrameLayout {
    private final TextView textView;

    public OcrLoadingOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.addView(new ProgressBar(context));
        textView = new TextView(context);
        box.addView(textView);
        addView(box, new LayoutParams(-1, -1));
    }

    public void setLoadingText(String text) {
        textView.setText(text);
    }
}
