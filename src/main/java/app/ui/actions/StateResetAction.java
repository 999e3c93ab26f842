/*
 * Performs one of several fixed updates on a shared MutableState, picked by a mode set at
 * construction. The update clears the state to null, sets TRUE or FALSE, toggles a Boolean, or
 * stores the Integer 3. invoke returns kotlin.Unit.INSTANCE after that single write.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableState;

public final class StateResetAction implements kotlin.jvm.functions.Function0 {
    public final MutableState state;
    public final int operation;

    public StateResetAction(MutableState state, int mode) {
        this.operation = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.operation) {
            case 0:
                this.state.setValue(null);
                break;
            case 1:
                this.state.setValue(Boolean.FALSE);
                break;
            case 2:
                // Toggles by reading and then writing, so the current value must be a non-null
                // Boolean or the cast or unboxing throws. For example, TRUE becomes FALSE, and two
                // calls restore the original value.
                this.state.setValue(!(Boolean) this.state.getValue());
                break;
            case 3:
                this.state.setValue(Boolean.FALSE);
                break;
            case 4:
                this.state.setValue(Boolean.TRUE);
                break;
            case 5:
                this.state.setValue(null);
                break;
            case 6:
                this.state.setValue(null);
                break;
            case 7:
                this.state.setValue(Boolean.TRUE);
                break;
            case 8:
                this.state.setValue(!(Boolean) this.state.getValue());
                break;
            case 9:
                // Stores 3 autoboxed as an Integer, so this mode needs a state that accepts
                // Integer, unlike the Boolean modes.
                this.state.setValue(3);
                break;
            case 10:
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                this.state.setValue(null);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
