/*
 * Handles one drag event for the image preview. It first consumes the pointer change, then hands
 * the coroutine scope and a new ImagePreviewDragCoroutine to w9.f_2.b. That coroutine is built
 * from the pointer scope, the scale Animatable and the drag Offset, so each event creates its own
 * coroutine object carrying that event's offset.
 */
package app.ui.components;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.ixvera.globalchat.core.ui.components.ImagePreviewDragCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImagePreviewDragHandler implements Function2 {
    public final kotlinx.coroutines.CoroutineScope coroutineScope;

    public final PointerInputScope pointerScope;

    public final Animatable scale;

    public ImagePreviewDragHandler(kotlinx.coroutines.CoroutineScope z_, PointerInputScope scope, Animatable animatable) {
        this.coroutineScope = z_;
        this.pointerScope = scope;
        this.scale = animatable;
    }

    @Override
    public final Object invoke(final Object arg1, final Object arg2) {
        ((PointerInputChange) arg1).consume();
        w9.f_2.b(
                this.coroutineScope,
                null,
                null,
                new ImagePreviewDragCoroutine(this.pointerScope, this.scale, (Offset) arg2, null),
                3
        );
        return Unit.INSTANCE;
    }
}
