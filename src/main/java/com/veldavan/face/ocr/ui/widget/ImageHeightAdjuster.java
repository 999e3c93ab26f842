/*
 * Sets a view's height from its current width at a fixed ratio, so it must run after layout has
 * given the view a width.
 */
package com.veldavan.face.ocr.ui.widget;

import android.view.View;
import android.view.ViewGroup;

public final class ImageHeightAdjuster implements Runnable {
    public final View view;

    public ImageHeightAdjuster(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Height follows the view's width at a fixed ratio
        int height = (int) (this.view.getWidth() * 0.60655737f);
        // For example, a width of 1000 px gives a height of 606. A width of 0 (not yet laid out)
        // gives a height of 0.
        ViewGroup.LayoutParams imageLayoutParams = this.view.getLayoutParams();
        imageLayoutParams.height = height;
        this.view.setLayoutParams(imageLayoutParams);
    }
}
