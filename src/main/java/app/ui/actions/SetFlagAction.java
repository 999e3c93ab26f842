package app.ui.actions;

import androidx.compose.runtime.MutableState;

public final class SetFlagAction implements l9.a_2 {
    public final MutableState state;
    public final int variant;

    public SetFlagAction(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 1 and 3 store FALSE, variant 2 stores null, and any other value stores TRUE.
        // The state must therefore accept null.
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return y8.c0_2.a;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return y8.c0_2.a;
            case 2:
                this.state.setValue(null);
                return y8.c0_2.a;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return y8.c0_2.a;
            default:
                this.state.setValue(Boolean.TRUE);
                return y8.c0_2.a;
        }
    }
}
