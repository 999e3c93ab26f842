/*
 * Replays ChatScreenKt.showChatTopBar with a captured title, subtitle, click callback and flag
 * word whenever it is invoked with a Composer. The untyped entry casts the composer and unboxes
 * changed before delegating.
 */
package chat.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoStringComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final int changedFlags;

    public TwoStringComposable(String title, String subtitle, Function0 onClick, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return invoke((Composer) composer, ((Integer) changed).intValue());
    }

    public final Object invoke(Composer composer, int changed) {
        // changed is not forwarded, so the callee always sees the changedFlags fixed at
        // construction.
        return ChatScreenKt.showChatTopBar(this.title, this.subtitle, this.onClick, composer, this.changedFlags);
    }
}
