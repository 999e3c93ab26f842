package chat.ui;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.feature.chat.viewmodel.ChatMessageItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of showChatMessageItem so a row can be composed again. Its fields match
 * MessageBubbleComposable, which calls showChatMessageItemAlt instead.
 */
public final class MessageRowComposable implements Function2 {
    public final ChatMessageItem item;
    public final String text;
    public final String subtitle;
    public final int avatarRes;
    public final String name;
    public final String avatarUrl;
    public final boolean isSelf;
    public final Function0 onLongPress;
    public final Function1 onClick;
    public final Function1 onAvatarClick;
    public final Function1 onImageClick;
    public final Function1 onRetry;
    public final Function2 content;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public MessageRowComposable(ChatMessageItem item, String text, String subtitle, int avatarRes, String name, String avatarUrl, boolean isSelf, Function0 onLongPress, Function1 onClick, Function1 onAvatarClick, Function1 onImageClick, Function1 onRetry, Function2 content, int changedFlags, int changedFlags2, int defaultFlags) {
        this.item = item;
        this.text = text;
        this.subtitle = subtitle;
        this.avatarRes = avatarRes;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.isSelf = isSelf;
        this.onLongPress = onLongPress;
        this.onClick = onClick;
        this.onAvatarClick = onAvatarClick;
        this.onImageClick = onImageClick;
        this.onRetry = onRetry;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return invoke((Composer) composer, ((Integer) changed).intValue());
    }

    public final Object invoke(Composer composer, int changed) {
        // The incoming changed value is ignored. changedFlags, changedFlags2 and defaultFlags
        // follow the composer in that order, exactly as captured.
        return ChatScreenKt.showChatMessageItem(this.item, this.text, this.subtitle, this.avatarRes, this.name, this.avatarUrl, this.isSelf, this.onLongPress, this.onClick, this.onAvatarClick, this.onImageClick, this.onRetry, this.content, composer, this.changedFlags, this.changedFlags2, this.defaultFlags);
    }
}
