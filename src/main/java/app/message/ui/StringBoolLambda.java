/*
 * Holds one MessageTabItem call's title, selection flag, click handler and changed flags, and
 * repeats the call with the Composer passed to invoke.
 */
package app.message.ui;

import androidx.compose.runtime.Composer;

/**
 * Re-invokes MessageTabItem for one tab. selected is fixed, so a selection change needs a new
 * instance.
 */
public final class StringBoolLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public StringBoolLambda(String title, boolean selected, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.title = title;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        ((Integer) changedFlags).intValue();
        String title = this.title;
        boolean selected = this.selected;
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        // The Integer argument is unboxed and dropped; this.changed goes to MessageTabItem
        // unmodified, and Unit is returned whatever the tab's state.
        MessageScreenKt.MessageTabItem(title, selected, onClick, composer, this.changed);
        return kotlin.Unit.INSTANCE;
    }
}
