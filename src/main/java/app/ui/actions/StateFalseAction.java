/*
 * Sets a shared Boolean MutableState from a no-argument function: indexes 0, 1 and 2 write FALSE,
 * and every other index, including negative ones, writes TRUE. invoke returns kotlin.Unit.INSTANCE
 * and never reads the state, so the result does not depend on its previous value.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableState;

public final class StateFalseAction implements kotlin.jvm.functions.Function0 {
    public final MutableState mutableState;
    public final int index;

    public StateFalseAction(MutableState mutableState, int index) {
        this.index = index;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.mutableState.setValue(Boolean.FALSE);
                break;
            case 1:
                this.mutableState.setValue(Boolean.FALSE);
                break;
            case 2:
                this.mutableState.setValue(Boolean.FALSE);
                break;
            default:
                this.mutableState.setValue(Boolean.TRUE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
