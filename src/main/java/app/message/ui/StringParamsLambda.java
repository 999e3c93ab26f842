/*
 * Repeats one FixedMessageItem call with an icon, title, count and click handler captured at
 * construction, using the Composer handed to invoke.
 */
package app.message.ui;

import androidx.compose.runtime.Composer;

public final class StringParamsLambda implements kotlin.jvm.functions.Function2 {
    public final int icon;
    public final String title;
    public final int count;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    /**
     * Constructor order is icon, count, changed, title, onClick, unlike the call, which takes
     * icon, title, count, onClick.
     */
    public StringParamsLambda(int icon, int count, int changed, String title, kotlin.jvm.functions.Function0 onClick) {
        this.icon = icon;
        this.title = title;
        this.count = count;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        ((Integer) changedFlags).intValue();
        MessageScreenKt.FixedMessageItem(this.icon, this.title, this.count, this.onClick, composer, this.changed);
        return kotlin.Unit.INSTANCE;
    }
}
