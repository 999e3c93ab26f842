/*
 * Replays ChatSettingSwitchItem with two captured strings, an enabled flag, a one-argument
 * callback and an int, when invoked with a Composer and a boxed Integer.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;

public final class StringPairComposable implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final int flags;
    public final String first;
    public final kotlin.jvm.functions.Function1 onClick;
    public final String second;

    public StringPairComposable(String str, String str2, boolean z, kotlin.jvm.functions.Function1 function1, int i) {
        this.first = str;
        this.second = str2;
        this.enabled = z;
        this.onClick = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer is only null-checked through getClass. flags reaches the callee unchanged
        // rather than going through updateChangedFlags.
        ChatSettingsScreenKt.ChatSettingSwitchItem(this.first, this.second, this.enabled, this.onClick, composer, this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
