/*
 * Resets zoom and pan when invoked and ignores its argument. It returns scale to 1 and sets both
 * offsets to 0, then runs the onReset callback.
 */
package app.ui.components;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImagePreviewResetAction implements Function1 {
    public final Function0 onReset;

    public final MutableFloatState scale;

    public final MutableFloatState offsetX;

    public final MutableFloatState offsetY;

    public ImagePreviewResetAction(Function0 a_, MutableFloatState state, MutableFloatState state1, MutableFloatState state2) {
        this.onReset = a_;
        this.scale = state;
        this.offsetX = state1;
        this.offsetY = state2;
    }

    @Override
    public final Object invoke(final Object arg1) {
        this.scale.setFloatValue(1.0F);
        this.offsetX.setFloatValue(0.0F);
        this.offsetY.setFloatValue(0.0F);
        // onReset runs last, so if it reads these states it sees the values already reset.
        this.onReset.invoke();
        return Unit.INSTANCE;
    }
}
