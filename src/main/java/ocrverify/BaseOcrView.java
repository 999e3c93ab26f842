/*
 * Gives each part of the OCR page a layout that is inflated once in the constructor, from
 * getLayoutID, and added as its single child.
 */
package ocrverify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/** A part of the OCR page: inflates its layout into itself. */
public abstract class BaseOcrView extends FrameLayout {
    public final View contentView;

    public BaseOcrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayoutID runs inside this superclass constructor, before a subclass's own fields are
        // set, so it must return a fixed id. The view is inflated with attachToRoot false and then
        // added, so contentView holds the inflated root itself.
        contentView = LayoutInflater.from(context).inflate(getLayoutID(), this, false);
        addView(contentView);
    }

    public abstract int getLayoutID();
}
