/*
 * Function0 that writes one fixed value into a Compose MutableState on each call, chosen by
 * variant: TRUE, "residence", "idcard", 0, FALSE, TRUE, MediaViewState.Normal.NORMAL, or null for
 * 7 and any other value. The raw MutableState accepts any value, so a state paired with a variant
 * of the wrong type is not caught here. The mismatch surfaces only where the state is read.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableState;

import app.home.screen.MediaViewState;

public final class MutableStateSetterAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final MutableState state;

    public MutableStateSetterAction(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Each call writes the same constant, so repeated calls leave the state holding that one
        // value.
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue("residence");
                return kotlin.Unit.INSTANCE;
            case 2:
                this.state.setValue("idcard");
                return kotlin.Unit.INSTANCE;
            case 3:
                // Writes a boxed Integer 0, not a Long or a Float.
                this.state.setValue(0);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.state.setValue(MediaViewState.Normal.NORMAL);
                return kotlin.Unit.INSTANCE;
            default:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
