/*
 * Handles one drag event on the profile screen. It consumes the pointer change, then packs both
 * animatables and the drag amount into a ProfileScreenKt.DragOffsetContinuation, which it hands to
 * w9.f_2.b together with the captured scope.
 */
package app.profile.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class DragGestureLambda implements kotlin.jvm.functions.Function2 {
    public final CoroutineScope scope;
    public final Animatable offsetAnimatable;
    public final Animatable secondAnimatable;

    public DragGestureLambda(CoroutineScope scope, Animatable offsetAnimatable, Animatable secondAnimatable) {
        this.scope = scope;
        this.offsetAnimatable = offsetAnimatable;
        this.secondAnimatable = secondAnimatable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PointerInputChange change = (PointerInputChange) obj;
        Offset dragAmount = (Offset) obj2;
        // The change is consumed first, so the pointer input system sees this drag as already
        // handled.
        change.consume();
        Animatable offsetAnimatable = this.offsetAnimatable;
        Offset relevantDelta = dragAmount;
        Animatable secondAnimatable = this.secondAnimatable;
        // A new continuation is built for each drag event, so each one carries only that event's
        // delta.
        ProfileScreenKt.DragOffsetContinuation continuation = new ProfileScreenKt.DragOffsetContinuation(offsetAnimatable, relevantDelta, secondAnimatable, null);
        w9.f_2.b(this.scope, null, null, continuation, 3);
        return Unit.INSTANCE;
    }
}
