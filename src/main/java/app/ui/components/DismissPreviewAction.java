/*
 * Closes a zoomable preview: it writes scale 1 and offsets 0 into the shared float states, marks
 * the preview hidden, then calls onDismissed.
 */
package app.ui.components;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissPreviewAction implements Function0 {

    public final Function0 onDismissed;
    public final MutableFloatState scaleState;
    public final MutableFloatState offsetXState;
    public final MutableFloatState offsetYState;
    /**
     * Holds a Boolean; invoke sets it to false.
     */
    public final MutableState visibleState;

    public DismissPreviewAction(
            Function0 onDismissed,
            MutableFloatState scaleState,
            MutableFloatState offsetXState,
            MutableFloatState offsetYState,
            MutableState visibleState) {
        this.onDismissed = onDismissed;
        this.scaleState = scaleState;
        this.offsetXState = offsetXState;
        this.offsetYState = offsetYState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // reset zoom and pan before hiding
        this.scaleState.setFloatValue(1f);
        this.offsetXState.setFloatValue(0f);
        this.offsetYState.setFloatValue(0f);
        // Visibility is cleared only after the transform reset, and onDismissed runs last, so the
        // callback sees scale 1, zero offsets and a false visible state.
        visibleState.setValue(Boolean.FALSE);
        onDismissed.invoke();
        return Unit.INSTANCE;
    }
}
