/*
 * Starts the settle step of a swipe. When invoked, it launches a coroutine in the captured scope
 * that runs ProfileDragGestureContinuationKt.SwipeSettleActions with the first animatable, the
 * stored offset as the maximum drag in pixels, the callback and the second animatable.
 */
package app.profile.ui;

import androidx.compose.animation.core.Animatable;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchAnimationLambda implements kotlin.jvm.functions.Function0 {
    public final CoroutineScope scope;
    public final Animatable animatable;
    public final float offset;
    public final kotlin.jvm.functions.Function2 callback;
    public final Animatable secondAnimatable;

    public LaunchAnimationLambda(CoroutineScope scope, Animatable animatable, float offset, kotlin.jvm.functions.Function2 callback, Animatable secondAnimatable) {
        this.scope = scope;
        this.animatable = animatable;
        this.offset = offset;
        this.callback = callback;
        this.secondAnimatable = secondAnimatable;
    }

    @Override
    public final Object invoke() {
        Animatable firstAnimatable = this.animatable;
        kotlin.jvm.functions.Function2 currentOnPulledToTheEnd = this.callback;
        Animatable animatable = this.secondAnimatable;
        float maxDragPx = this.offset;
        // SwipeSettleActions gets the coroutine's continuation, so it runs as a suspend call
        // inside the launched coroutine.
        kotlin.jvm.functions.Function2<CoroutineScope, Continuation<? super Unit>, Object> settleContinuation = (launchScope, continuation) -> ProfileDragGestureContinuationKt.SwipeSettleActions(firstAnimatable, maxDragPx, currentOnPulledToTheEnd, animatable, continuation);
        // launch returns at once, so invoke returns Unit before the settle animation or the
        // callback has run; EmptyCoroutineContext adds nothing to the scope's context.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, settleContinuation);
        return Unit.INSTANCE;
    }
}
