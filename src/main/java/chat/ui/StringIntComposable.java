/*
 * Captures a number, a string, a click callback and two flag words to replay
 * ChatScreenKt.showChatAvatar with a new Composer. The untyped invoke unboxes changed and
 * delegates.
 */
package chat.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringIntComposable implements Function2 {
    public final String text;
    public final int number;
    public final Function0 onClick;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * The constructor takes number and both flag words before text and onClick, unlike the field
     * order.
     */
    public StringIntComposable(int number, int changedFlags, int changedFlags2, String text, Function0 onClick) {
        this.text = text;
        this.number = number;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return invoke((Composer) composer, ((Integer) changed).intValue());
    }

    public final Object invoke(Composer composer, int changed) {
        // The callee receives number before text, and changedFlags before onClick. changed itself
        // is unused.
        return ChatScreenKt.showChatAvatar(this.number, this.text, this.changedFlags, this.onClick, composer, this.changedFlags2);
    }
}
