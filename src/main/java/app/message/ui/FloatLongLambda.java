/*
 * Captures the arguments of one showActionButton call and repeats that call on invoke with the
 * Composer it receives. The Integer argument is unboxed but its value is not used; the changed and
 * defaults values captured at construction are passed through as they are.
 */
package app.message.ui;

import androidx.compose.runtime.Composer;

public final class FloatLongLambda implements kotlin.jvm.functions.Function2 {
    public final int icon;
    public final long color;
    public final float size;
    public final float iconSize;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int label;
    public final int changed;
    public final int defaults;

    public FloatLongLambda(int icon, long color, float size, float iconSize, kotlin.jvm.functions.Function0 onClick, int label, int changed, int defaults) {
        this.icon = icon;
        this.color = color;
        this.size = size;
        this.iconSize = iconSize;
        this.onClick = onClick;
        this.label = label;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        ((Integer) changedFlags).intValue();
        int icon = this.icon;
        long color = this.color;
        float size = this.size;
        float iconSize = this.iconSize;
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        // The result of showActionButton becomes this call's result, rather than Unit.
        return MessageScreenKt.showActionButton(icon, color, size, iconSize, onClick, this.label, composer, this.changed, this.defaults);
    }
}
