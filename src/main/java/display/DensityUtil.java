package display;

import android.content.Context;

/** Sizes in pixels for the library's pages. */
public final class DensityUtil {
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
