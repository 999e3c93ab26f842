/*
 * Repeats a ProfileScreenKt.MenuItemTextEntry call with a stored label, a callback and two boolean
 * flags each time it is invoked with a Composer.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;

public final class ToggleRowLambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final kotlin.jvm.functions.Function0 onToggle;
    public final boolean checked;
    public final boolean enabled;
    public final int changed2;
    public final int changed;

    public ToggleRowLambda(String label, kotlin.jvm.functions.Function0 onToggle, boolean checked, boolean enabled, int changed, int i) {
        this.label = label;
        this.onToggle = onToggle;
        this.checked = checked;
        this.enabled = enabled;
        // The constructor's changed argument goes into changed2 and its i argument into changed;
        // invoke passes changed2 first, so the entry gets the ints in constructor order.
        this.changed2 = changed;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = changed2;
        int i2 = changed;
        return ProfileScreenKt.MenuItemTextEntry(label, onToggle, checked, enabled, composer, i, i2);
    }
}
