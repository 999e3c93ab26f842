/*
 * Closes the image preview when invoked and ignores its argument. It sets visible to false,
 * returns scale to 1 and sets both offsets to 0, leaving the preview hidden with an unscaled,
 * unshifted view.
 */
package app.ui.components;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePreviewCloseAction implements Function1 {
    public final MutableState visible;

    public final MutableFloatState scale;

    public final MutableFloatState offsetX;

    public final MutableFloatState offsetY;

    public ImagePreviewCloseAction(MutableState state, MutableFloatState state1, MutableFloatState state2, MutableFloatState state3) {
        this.visible = state;
        this.scale = state1;
        this.offsetX = state2;
        this.offsetY = state3;
    }

    @Override
    public final Object invoke(final Object arg1) {
        this.visible.setValue(Boolean.FALSE);
        // 1 is the unscaled factor and 0 the unshifted offset, the same values that
        // ImagePreviewResetAction restores.
        this.scale.setFloatValue(1.0F);
        this.offsetX.setFloatValue(0.0F);
        this.offsetY.setFloatValue(0.0F);
        return Unit.INSTANCE;
    }
}
