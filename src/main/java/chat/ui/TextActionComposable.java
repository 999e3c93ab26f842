/*
 * Replays ChatScreenKt.MenuActionItem with a captured label and click callback each time a
 * Composer is passed in. The untyped invoke casts the composer and unboxes changed before
 * delegating, and the typed overload returns Unit.
 */
package chat.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextActionComposable implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final int changedFlags;

    public TextActionComposable(String text, Function0 onClick, int changedFlags) {
        this.text = text;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A null changed argument throws NullPointerException on unboxing even though the value is
        // never used.
        return invoke((Composer) composer, ((Integer) changed).intValue());
    }

    public final Object invoke(Composer composer, int changed) {
        // Passes text, onClick and the captured changedFlags to MenuActionItem. The
        // incoming changed value is ignored.
        ChatScreenKt.MenuActionItem(this.text, this.onClick, composer, this.changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
