/*
 * Turns the write of a fixed value into a MutableState into a no-argument function, with the value
 * chosen by an operation code fixed at construction. Each call writes the same value again, so
 * repeated calls leave the state unchanged after the first. invoke returns kotlin.Unit.INSTANCE
 * after the write.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableState;

/**
 * The stored type depends on the mode: Boolean FALSE by default, kotlin.collections.EmptyList.INSTANCE for mode 2, and the
 * Integers 0 and 1 for modes 3 and 6.
 */
public final class StateAssignAction implements kotlin.jvm.functions.Function0 {
    /**
     * The state is shared with whoever created it. The raw MutableState type lets any value
     * through, so a type mismatch only shows up where the state is read.
     */
    public final MutableState state;
    public final int operationType;

    public StateAssignAction(MutableState mutableState, int operation) {
        this.operationType = operation;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.operationType) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                this.state.setValue(Boolean.FALSE);
                break;
            case 2:
                this.state.setValue(kotlin.collections.EmptyList.INSTANCE);
                break;
            case 3:
                // 0 and 1 are autoboxed to Integer, not Boolean, so code that reads this state
                // must expect an Integer.
                this.state.setValue(0);
                break;
            case 4:
                this.state.setValue(Boolean.FALSE);
                break;
            case 5:
                this.state.setValue(Boolean.FALSE);
                break;
            case 6:
                this.state.setValue(1);
                break;
            default:
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
