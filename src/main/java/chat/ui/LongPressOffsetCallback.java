/*
 * Long-press handler that gives haptic feedback on the view, then computes an anchor point from
 * the message's stored offset and size and reports it, with the item, to onMenuPosition. The
 * offset argument it receives is ignored: the position comes only from the menuOffset and menuSize
 * states. Both must hold values before the press, or the unbox calls throw NullPointerException.
 */
package chat.ui;

import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.IntSize;

import com.ixvera.globalchat.feature.chat.viewmodel.ChatMessageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LongPressOffsetCallback implements Function1 {
    public final View view;
    public final Function2 onMenuPosition;
    public final ChatMessageItem item;
    public final MutableState<IntOffset> menuOffset;
    public final MutableState<IntSize> menuSize;

    public LongPressOffsetCallback(View view, Function2 onMenuPosition, ChatMessageItem item, MutableState<IntOffset> menuOffset, MutableState<IntSize> menuSize) {
        this.view = view;
        this.onMenuPosition = onMenuPosition;
        this.item = item;
        this.menuOffset = menuOffset;
        this.menuSize = menuSize;
    }

    // Anchors the menu at the bottom centre of the pressed message.
    @Override
    public final Object invoke(Object offset) {
        view.performHapticFeedback(
                0);
        int x = IntOffset.getX_impl(menuOffset.getValue().unbox_impl());
        int width = IntSize.getWidth_impl(menuSize.getValue().unbox_impl());
        int y = IntOffset.getY_impl(
                menuOffset.getValue().unbox_impl());
        int height = IntSize.getHeight_impl(menuSize.getValue().unbox_impl());
        // Example: offset (100, 400) and size 200 by 80 give an anchor at (200, 480). Integer
        // division rounds an odd width down, so a width of 201 also yields x 200.
        IntOffset intOffset = IntOffset.box_impl(IntOffsetKt.IntOffset(x + width / 2, y + height));
        Function2 onMenuPosition = this.onMenuPosition;
        ChatMessageItem item = this.item;
        // The item is passed first and the boxed offset second. The return value of onMenuPosition
        // is discarded.
        onMenuPosition.invoke(item, intOffset);
        return Unit.INSTANCE;
    }
}
