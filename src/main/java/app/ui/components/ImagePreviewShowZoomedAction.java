/*
 * Opens the image preview already zoomed when invoked and ignores its argument. It sets visible to
 * true, sets scale to 2 and sets both offsets to 0, so the image starts at double size with no
 * pan.
 */
package app.ui.components;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePreviewShowZoomedAction implements Function1 {
    public final MutableState visible;

    public final MutableFloatState scale;

    public final MutableFloatState offsetX;

    public final MutableFloatState offsetY;

    public ImagePreviewShowZoomedAction(MutableState state, MutableFloatState state1, MutableFloatState state2, MutableFloatState state3) {
        this.visible = state;
        this.scale = state1;
        this.offsetX = state2;
        this.offsetY = state3;
    }

    @Override
    public final Object invoke(final Object arg1) {
        this.visible.setValue(Boolean.TRUE);
        // 2 is the opening zoom factor, twice the value of 1 that the close, hide and reset
        // actions restore.
        this.scale.setFloatValue(2.0F);
        this.offsetX.setFloatValue(0.0F);
        this.offsetY.setFloatValue(0.0F);
        return Unit.INSTANCE;
    }
}
