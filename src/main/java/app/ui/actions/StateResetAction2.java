/*
 * Writes a preset value into a single MutableState, the value being chosen by an int kind.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableState;

import chat.ui.ChatScreenKt;

public final class StateResetAction2 implements kotlin.jvm.functions.Function0 {
    // Selects which action body runs on invoke.
    public final int kind;
    public final MutableState state;

    public StateResetAction2(MutableState mutableState, int value) {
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
                this.state.setValue("passport");
                return kotlin.Unit.INSTANCE;
            case 2:
                this.state.setValue("passport");
                return kotlin.Unit.INSTANCE;
            case 3:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 6:
                // Stored as a boxed Integer, so the state must accept Integer values.
                this.state.setValue(1);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 9:
                this.state.setValue(2);
                return kotlin.Unit.INSTANCE;
            case 10:
                MutableState mutableState = this.state;
                // Throws if the current value is null or not a Boolean.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return kotlin.Unit.INSTANCE;
            default:
                MutableState mutableState2 = this.state;
                // The write happens only when the flag reads true, so a false flag gets no new
                // write.
                if (ChatScreenKt.readBooleanState(mutableState2)) {
                    ChatScreenKt.writeBooleanState(mutableState2, false);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
