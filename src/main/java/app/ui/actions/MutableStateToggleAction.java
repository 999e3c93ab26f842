/*
 * Function0 that changes a Boolean Compose state: variants 0 and 2 set false, variant 1 flips the
 * current value, and any other value sets true.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableState;

public final class MutableStateToggleAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final MutableState state;

    public MutableStateToggleAction(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Reads the value and then writes it, so the state must already hold a Boolean; a
                // null makes the unboxing throw NullPointerException. Two calls bring the value
                // back to where it started.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return kotlin.Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
