/*
 * Sets one MutableState to a fixed Boolean or string, or toggles it, depending on an int kind.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableState;

public final class StateSetterAction implements kotlin.jvm.functions.Function0 {
    // Selects which action body runs on invoke.
    public final int kind;
    public final MutableState state;

    public StateSetterAction(MutableState mutableState, int value) {
        this.kind = value;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.state.setValue("residence");
                return kotlin.Unit.INSTANCE;
            case 3:
                this.state.setValue("hkmacaopass");
                return kotlin.Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                MutableState state = this.state;
                // Example: true becomes false. A null or non-Boolean value throws instead of
                // toggling.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return kotlin.Unit.INSTANCE;
        }
    }
}
