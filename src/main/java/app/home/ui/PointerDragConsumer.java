/*
 * Handles one drag event. It marks the pointer change consumed, packs the drag amount with both
 * offset Animatables into a DragUpdate, and passes that with the stored scope onward, returning
 * Unit without waiting.
 */
package app.home.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PointerDragConsumer implements Function2 {

    // 原 Kotlin匿名类/lambda的捕获变量
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Animatable offsetX;
    public final Animatable offsetY;

    public PointerDragConsumer(kotlinx.coroutines.CoroutineScope scope, Animatable offsetX, Animatable offsetY) {
        this.scope = scope;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        final PointerInputChange change = (PointerInputChange) p1;
        final Offset dragAmount = (Offset) p2;
        // Consuming before anything else marks the event as handled, so other pointer handlers
        // that check consumption skip it.
        change.consume();
        // A fresh update is built for every event, carrying only this event's dragAmount along
        // with the shared offsets.
        final HomeTabScreenKt$SwipeableProfileCardHost$DragUpdate update = new HomeTabScreenKt$SwipeableProfileCardHost$DragUpdate(this.offsetX, dragAmount, this.offsetY, null);
        // launch the drag update in the captured coroutine scope
        w9.f_2.b(this.scope, null, null, update, 3);
        return Unit.INSTANCE;
    }
}
