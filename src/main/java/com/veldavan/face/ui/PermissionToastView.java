/*
 * A FrameLayout that adds no behaviour of its own; its one constructor passes the context,
 * attributes and default style straight to FrameLayout.
 */
package com.veldavan.face.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The in-window toast that explains why a permission is asked for. */
public class PermissionToastView extends FrameLayout {
    public PermissionToastView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
