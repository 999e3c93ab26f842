/*
 * Captures every argument of ChatScreenKt.showChatBottomBar so the bottom bar call can be replayed
 * with a new Composer: a session id, send, input and menu callbacks, mode flags, a max length and
 * three flag words. The untyped invoke casts the composer and unboxes changed. The typed overload
 * then forwards all sixteen captured values in declaration order, with the composer inserted
 * before the three flag words.
 */
package chat.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatInputComposable implements Function2 {
    public final String sessionId;
    public final Function1 onSend;
    public final Function0 onAttachClick;
    public final boolean isVoiceMode;
    public final Function0 onEmojiClick;
    public final boolean isTextMode;
    public final Function0 onVoiceClick;
    public final int maxLength;
    public final Function0 onGiftClick;
    public final Function0 onCameraClick;
    public final Function1 onInputChanged;
    public final Function1 onMenuClick;
    public final boolean showEmoji;
    /**
     * changedFlags, changedFlags2 and defaultFlags are fixed at construction, so every replay
     * passes the same three values whatever changed value invoke receives.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public ChatInputComposable(String sessionId, Function1 onSend, Function0 onAttachClick, boolean isVoiceMode, Function0 onEmojiClick, boolean isTextMode, Function0 onVoiceClick, int maxLength, Function0 onGiftClick, Function0 onCameraClick, Function1 onInputChanged, Function1 onMenuClick, boolean showEmoji, int changedFlags, int changedFlags2, int defaultFlags) {
        this.sessionId = sessionId;
        this.onSend = onSend;
        this.onAttachClick = onAttachClick;
        this.isVoiceMode = isVoiceMode;
        this.onEmojiClick = onEmojiClick;
        this.isTextMode = isTextMode;
        this.onVoiceClick = onVoiceClick;
        this.maxLength = maxLength;
        this.onGiftClick = onGiftClick;
        this.onCameraClick = onCameraClick;
        this.onInputChanged = onInputChanged;
        this.onMenuClick = onMenuClick;
        this.showEmoji = showEmoji;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A non-Integer or null changed argument throws here even though the typed overload never
        // reads it.
        return invoke((Composer) composer, ((Integer) changed).intValue());
    }

    public final Object invoke(Composer composer, int changed) {
        // Every field is final, so repeated invocations call showChatBottomBar with identical
        // arguments apart from the composer.
        return ChatScreenKt.showChatBottomBar(this.sessionId, this.onSend, this.onAttachClick, this.isVoiceMode, this.onEmojiClick, this.isTextMode, this.onVoiceClick, this.maxLength, this.onGiftClick, this.onCameraClick, this.onInputChanged, this.onMenuClick, this.showEmoji, composer, this.changedFlags, this.changedFlags2, this.defaultFlags);
    }
}
