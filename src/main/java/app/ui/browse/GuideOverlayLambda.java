/*
 * Stores the arguments for redrawing one of two guide composables, and the constructor chosen
 * fixes which one. Both share the step, target coordinates, radius and onNext. The scopeOrCallback
 * field holds a different type in each variant and is cast back in invoke, so a variant must only
 * ever be paired with the type its constructor stored.
 */
package app.ui.browse;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * Each branch casts its first argument to a Composer and unboxes the second, then returns Unit.
 */
public final class GuideOverlayLambda implements kotlin.jvm.functions.Function2 {
    // 0 redraws the undo guide page, anything else restarts GuideOverlay
    public final int variant;
    public final int step;
    public final float targetX;
    public final float targetY;
    public final float radius;
    public final kotlin.jvm.functions.Function0 onNext;
    // BoxScope for variant 0, step callback otherwise
    public final Object scopeOrCallback;
    public final int changed;

    /**
     * Variant 0 keeps the BoxScope and forwards changed with its low bit set to GuidePage4Undo.
     */
    public GuideOverlayLambda(BoxScope scope, int step, float targetX, float targetY, float radius, kotlin.jvm.functions.Function0 onNext, int changed) {
        this.variant = 0;
        this.scopeOrCallback = scope;
        this.step = step;
        this.targetX = targetX;
        this.targetY = targetY;
        this.radius = radius;
        this.onNext = onNext;
        this.changed = changed;
    }

    /**
     * Sets variant to 1 and stores the Function1 in scopeOrCallback, which the default branch
     * casts back before calling GuideOverlay.
     */
    public GuideOverlayLambda(int step, float targetX, float targetY, float radius, kotlin.jvm.functions.Function0 onNext, kotlin.jvm.functions.Function1 callback, int changed) {
        this.variant = 1;
        this.step = step;
        this.targetX = targetX;
        this.targetY = targetY;
        this.radius = radius;
        this.onNext = onNext;
        this.scopeOrCallback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawForce) {
        // Only 0 is tested. Because the second constructor always stores 1, every instance it
        // builds takes the default branch.
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) rawComposer;
                    ((Integer) rawForce).getClass();
                    // The cast to BoxScope holds because only the first constructor sets variant 0
                    // and stores a BoxScope.
                    GuideOverlayKt.GuidePage4Undo((BoxScope) this.scopeOrCallback, this.step, this.targetX, this.targetY, this.radius, this.onNext, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) rawComposer;
                    ((Integer) rawForce).intValue();
                    // The arguments follow the second constructor's parameter order, with the
                    // callback placed right before the composer. The low bit of changed is set
                    // before updateChangedFlags; for changed 2 the value sent is
                    // updateChangedFlags(3).
                    GuideOverlayKt.GuideOverlay(this.step, this.targetX, this.targetY, this.radius, this.onNext, (kotlin.jvm.functions.Function1) this.scopeOrCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
