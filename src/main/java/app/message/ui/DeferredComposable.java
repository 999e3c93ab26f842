/*
 * Holds the inputs of one of two composable calls and repeats that call when invoked with a
 * Composer and an Integer. Overload resolution picks the call: the constructor whose second
 * parameter is the int icon sets variant 1, and the one whose second parameter is onClick sets
 * variant 0. Both branches pass icon, text, enabled, onClick, the Composer and changed in the same
 * order.
 */
package app.message.ui;

import androidx.compose.runtime.Composer;

import zallatia.ui.OptionItemKt;

public final class DeferredComposable implements kotlin.jvm.functions.Function2 {
    // 0 draws the interactive message menu item, 1 the option item
    public final int variant;
    public final String text;
    public final int icon;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public DeferredComposable(String text, int icon, boolean enabled, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.variant = 1;
        this.text = text;
        this.icon = icon;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    public DeferredComposable(String text, kotlin.jvm.functions.Function0 onClick, boolean enabled, int icon, int changed) {
        this.variant = 0;
        this.text = text;
        this.onClick = onClick;
        this.enabled = enabled;
        this.icon = icon;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        ((Integer) changedFlags).intValue();
        switch (this.variant) {
            case 0:
                return InteractiveMessageScreenKt.updateMenuItemText(this.icon, this.text, this.enabled, this.onClick, composer, this.changed);
            // Only the two constructors write variant, so default is reached exactly when variant
            // is 1, and the callee's return value is returned as is.
            default:
                return OptionItemKt.optionItem(this.icon, this.text, this.enabled, this.onClick, composer, this.changed);
        }
    }
}
