/*
 * Builds a click action whose behaviour is fixed by which constructor made it. The two
 * constructors take the same values and differ only in parameter order, and that order alone sets
 * kind.
 */
package chat.ui;

import com.ixvera.globalchat.feature.chat.viewmodel.ChatMessageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MessageClickAction implements Function0 {
    public final ChatMessageItem item;
    public final Function1 onClick;
    public final int kind;

    /**
     * Item-first argument order selects kind 1, the image-guarded mode.
     */
    public MessageClickAction(ChatMessageItem item, Function1 onClick) {
        this.kind = 1;
        this.item = item;
        this.onClick = onClick;
    }

    /**
     * Callback-first argument order selects kind 0, which always calls onClick with the item.
     */
    public MessageClickAction(Function1 onClick, ChatMessageItem item) {
        this.kind = 0;
        this.onClick = onClick;
        this.item = item;
    }

    // kind 1 only forwards items that carry an image
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                this.onClick.invoke(this.item);
                return Unit.INSTANCE;
            }
            default: {
                // An item with a null image URL makes this branch a no-op that still returns Unit.
                if (this.item.getImageUrl() != null) {
                    this.onClick.invoke(this.item);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
