/*
 * Keeps the arguments of ChatScreenKt.showMessageLongPressMenu and replays that call when given a
 * Composer. The arguments are the item, its menu index, an ownership flag, a timestamp, five menu
 * callbacks and one flag word. The untyped invoke casts the composer and unboxes changed before
 * delegating.
 */
package chat.ui;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.feature.chat.viewmodel.ChatMessageItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageMenuComposable implements Function2 {
    public final ChatMessageItem item;
    public final int menuIndex;
    public final boolean isMine;
    /**
     * The timestamp is a long passed straight through to the menu; no unit is fixed here.
     */
    public final long timestamp;
    public final Function0 onCopy;
    public final Function0 onForward;
    public final Function0 onRecall;
    public final Function0 onReport;
    public final Function0 onDismiss;
    public final int changedFlags;

    public MessageMenuComposable(ChatMessageItem item, int menuIndex, boolean isMine, long timestamp, Function0 onCopy, Function0 onForward, Function0 onRecall, Function0 onReport, Function0 onDismiss, int changedFlags) {
        this.item = item;
        this.menuIndex = menuIndex;
        this.isMine = isMine;
        this.timestamp = timestamp;
        this.onCopy = onCopy;
        this.onForward = onForward;
        this.onRecall = onRecall;
        this.onReport = onReport;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A null changed value throws on unboxing even though the typed overload never reads it.
        return invoke((Composer) composer, ((Integer) changed).intValue());
    }

    public final Object invoke(Composer composer, int changed) {
        // changed is ignored, and the captured changedFlags is the last argument, after the
        // composer.
        return ChatScreenKt.showMessageLongPressMenu(this.item, this.menuIndex, this.isMine, this.timestamp, this.onCopy, this.onForward, this.onRecall, this.onReport, this.onDismiss, composer, this.changedFlags);
    }
}
