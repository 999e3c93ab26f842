/*
 * Wraps a single write into a shared MutableState as a Function0, with the value chosen by the
 * mode fixed at construction. Each call writes the same value again and returns
 * kotlin.Unit.INSTANCE, without reading the previous value.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableState;

/**
 * Modes store values of different types: Boolean, the strings "hkmacaopass" and "residence", the Integer 1, or null
 * by default.
 */
public final class StateAssignAction2 implements kotlin.jvm.functions.Function0 {
    public final MutableState state;
    public final int operation;

    public StateAssignAction2(MutableState mutableState, int mode) {
        this.operation = mode;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.operation) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                break;
            case 1:
                this.state.setValue(Boolean.TRUE);
                break;
            case 2:
                // Modes 2 and 3 store these exact literal strings, so any code comparing the state
                // against them must use the same spelling.
                this.state.setValue("hkmacaopass");
                break;
            case 3:
                this.state.setValue("residence");
                break;
            case 4:
                this.state.setValue(1);
                break;
            case 5:
                this.state.setValue(Boolean.FALSE);
                break;
            case 6:
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                // Any mode outside 0 to 6, including negative values, clears the state to null, so
                // the state's type must allow null.
                this.state.setValue(null);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
