package app.profile.ui;

import androidx.compose.animation.core.Animatable;

import w9.z_2;

import y8.c0_2;

public final class LaunchAnimationLambda implements l9.a_2 {
    public final z_2 scope;
    public final Animatable animatable;
    public final float offset;
    public final l9.p_2 callback;
    public final Animatable secondAnimatable;

    public LaunchAnimationLambda(z_2 scope, Animatable animatable, float offset, l9.p_2 callback, Animatable secondAnimatable) {
        this.scope = scope;
        this.animatable = animatable;
        this.offset = offset;
        this.callback = callback;
        this.secondAnimatable = secondAnimatable;
    }

    @Override
    public final Object invoke() {
        Animatable firstAnimatable = this.animatable;
        l9.p_2 currentOnPulledToTheEnd = this.callback;
        Animatable animatable = this.secondAnimatable;
        float maxDragPx = this.offset;
        // offset is passed as maxDragPx. Every invocation builds a new continuation from the same
        // final fields, so repeated calls start independent settle runs.
        ProfileScreenKt.SwipeSettleContinuation settleContinuation = new ProfileScreenKt.SwipeSettleContinuation(firstAnimatable, maxDragPx, currentOnPulledToTheEnd, animatable, null);
        w9.f_2.b(this.scope, null, null, settleContinuation, 3);
        return c0_2.a;
    }
}
