/*
 * Each call of invoke renders guide page 2 once more: it casts the first argument to a Composer
 * and hands it to GuidePage2Voice together with the seven captured values.
 */
package app.ui.browse;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

/**
 * Restart callback for guide page 2; it keeps the box scope, step, target position and radius, and
 * replays GuidePage2Voice.
 */
public final class BoxEndLambda implements kotlin.jvm.functions.Function2 {
    public final BoxScope scope;
    public final int step;
    public final float targetX;
    public final float targetY;
    public final float radius;
    public final kotlin.jvm.functions.Function0 onNext;
    public final int changed;

    public BoxEndLambda(BoxScope scope, int step, float targetX, float targetY, float radius, kotlin.jvm.functions.Function0 onNext, int changed) {
        this.scope = scope;
        this.step = step;
        this.targetX = targetX;
        this.targetY = targetY;
        this.radius = radius;
        this.onNext = onNext;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawForce) {
        // The Integer cast is the only check on the second argument, and its value is unused. A
        // null argument fails on getClass with NullPointerException.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawForce).getClass();
        // The captured changed goes to GuidePage2Voice as it is, after the composer, with no bit
        // set and no updateChangedFlags step.
        GuideOverlayKt.GuidePage2Voice(this.scope, this.step, this.targetX, this.targetY, this.radius, this.onNext, composer, this.changed);
        return kotlin.Unit.INSTANCE;
    }
}
