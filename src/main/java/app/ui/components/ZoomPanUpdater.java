/*
 * Applies one transform gesture step to three shared float states: it rescales scaleState by the
 * zoom factor and adds the pan offset to the x and y states.
 */
package app.ui.components;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ZoomPanUpdater implements Function4 {

    public final MutableFloatState scaleState;
    public final MutableFloatState offsetXState;
    public final MutableFloatState offsetYState;

    public ZoomPanUpdater(
            MutableFloatState scaleState,
            MutableFloatState offsetXState,
            MutableFloatState offsetYState) {
        this.scaleState = scaleState;
        this.offsetXState = offsetXState;
        this.offsetYState = offsetYState;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c, Object d) {
        Offset offsetChange;
        float zoomChange;
        // The second argument must be an Offset and the third a Float, or the casts throw.
        zoomChange = (float)c;
        offsetChange = (Offset)b;
        // zoom is kept between 1x and 5x
        scaleState.setFloatValue(
                r9.m_2.w(scaleState.getFloatValue() * zoomChange, 1f, 5f));
        // Both locals refer to offsetXState, so this is a read-modify-write of one state: offset
        // 10 with a pan of 5 becomes 15. The pan is added as given, without scaling by zoom.
        MutableFloatState xState = offsetXState;
        MutableFloatState v = offsetXState;
        xState.setFloatValue(
                (v.getFloatValue() + Offset.getX_impl(offsetChange.unbox_impl())));
        MutableFloatState yState = offsetYState;
        MutableFloatState v2 = offsetYState;
        yState.setFloatValue(
                (v2.getFloatValue() + Offset.getY_impl(offsetChange.unbox_impl())));
        return Unit.INSTANCE;
    }
}
