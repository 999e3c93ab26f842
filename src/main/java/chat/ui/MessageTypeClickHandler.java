/*
 * Routes a tap on a message to one of two callbacks by the ordinal of the item's type, passing the
 * item itself. The argument invoke receives is not used.
 */
package chat.ui;

import com.ixvera.globalchat.feature.chat.viewmodel.ChatMessageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessageTypeClickHandler implements Function1 {
    public final ChatMessageItem item;
    public final Function1 onDefault;
    public final Function1 onOther;

    public MessageTypeClickHandler(ChatMessageItem item, Function1 onDefault, Function1 onOther) {
        this.item = item;
        this.onDefault = onDefault;
        this.onOther = onOther;
    }

    // Dispatches on the MessageType ordinal; other types are ignored.
    @Override
    public final Object invoke(Object offset) {
        // Ordinals 1 and 3 share onOther and ordinal 2 uses onDefault. Reordering the type's
        // constants would change this routing.
        switch (item.getType().ordinal()) {
            case 2:
                onDefault.invoke(item);
                break;
            case 1:
            case 3:
                onOther.invoke(item);
                break;
        }
        return Unit.INSTANCE;
    }
}
