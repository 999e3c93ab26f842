/*
 * Converts dp to pixels, reports screen and status bar sizes, and adjusts the visibility, gravity
 * and backgrounds of views. Every method is static and stateless. Only
 * getScreenSize(Configuration) falls back to ToygerConfig's context, so that config must hold a
 * context when it is passed null.
 */
package display;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import com.veldavan.face.ToygerConfig;

/** Sizes in pixels and small view helpers for the library's pages. */
public final class DensityUtil {
    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5 +
        // 0.5 = 28px. For negative values the cast truncates toward zero, so -10dp gives -27px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, float dip) {
        return dip2px(context, dip);
    }

    /** The screen in pixels. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /** The screen in dp for the configuration (null: the current one). */
    public static Point getScreenSize(Configuration configuration) {
        // Unlike the other overload, this one gives dp, not pixels, taken from the configuration's
        // screenWidthDp and screenHeightDp.
        Configuration config = configuration != null ? configuration : ToygerConfig.getInstance().getContext().getResources().getConfiguration();
        return new Point(config.screenWidthDp, config.screenHeightDp);
    }

    public static Point getDisplaySize(Context context) {
        return getScreenSize(context);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status bar dimension by name and gives 0 when that resource
        // doesn't exist.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            // Null entries are skipped, so optional views can be passed as they are.
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /** Puts the view and its icon at the left or the right of the title bar. */
    public static void setCloseIconSide(boolean left, View view, View icon) {
        for (View v : new View[]{view, icon}) {
            // Views whose layout params aren't FrameLayout.LayoutParams are left unchanged.
            if (v != null && v.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                // START and END follow the layout direction, so in a right-to-left layout, left =
                // true puts the views on the right side of the screen.
                params.gravity = (left ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL;
                v.setLayoutParams(params);
            }
        }
    }

    /**
     * A background of the colour with the corner radii (top left, top right, bottom right, bottom
     * left) and a border of strokeWidth px (none when 0).
     */
    public static void setRoundBackground(View view, int color, float[] corners, int strokeWidth, int strokeColor) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // GradientDrawable wants an x and a y radius for each corner, so each value is given twice
        // to make circular corners. corners must hold at least four values; {8, 8, 0, 0} rounds
        // only the top corners.
        background.setCornerRadii(new float[]{corners[0], corners[0], corners[1], corners[1], corners[2], corners[2], corners[3], corners[3]});
        if (strokeWidth > 0) {
            background.setStroke(strokeWidth, strokeColor);
        }
        view.setBackground(background);
    }
}
