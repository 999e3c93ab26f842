/*
 * Compose content lambda. When the runtime calls it with a Composer and an Integer, it draws one
 * permission switch row from the four values captured at construction and returns
 * kotlin.Unit.INSTANCE.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;

/**
 * Composable content for one permission switch row. changed goes to PermissionSwitchItem as given, with no
 * force bit added.
 */
public final class ComposableInvokerAction implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final kotlin.jvm.functions.Function1 onCheckedChange;
    public final int changed;

    public ComposableInvokerAction(String str, String str2, boolean z, kotlin.jvm.functions.Function1 function1, int i) {
        this.title = str;
        this.subtitle = str2;
        this.checked = z;
        this.onCheckedChange = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException if the first argument is not a Composer. The Integer
        // argument is only null-checked, and its value is never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        InfoSettingsScreenKt.PermissionSwitchItem(this.title, this.subtitle, this.checked, this.onCheckedChange, composer, this.changed);
        return kotlin.Unit.INSTANCE;
    }
}
