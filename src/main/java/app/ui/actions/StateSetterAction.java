package app.ui.actions;

import androidx.compose.runtime.MutableState;

import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationTypeSelectScreenKt;

/**
 * Kinds 0, 5 and 6 all store true and kinds 1, 4 and 7 all store false. Any kind above 7 falls
 * through to the toggle.
 */
public final class StateSetterAction implements l9.a_2 {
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
                return y8.c0_2.a;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return y8.c0_2.a;
            case 2:
                this.state.setValue("residence");
                return y8.c0_2.a;
            case 3:
                // Returns whatever the helper returns, not the shared constant that the other
                // kinds return.
                return DomesticCertificationTypeSelectScreenKt.selectHkMacauPassOption(this.state);
            case 4:
                this.state.setValue(Boolean.FALSE);
                return y8.c0_2.a;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return y8.c0_2.a;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return y8.c0_2.a;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return y8.c0_2.a;
            default:
                MutableState state = this.state;
                // Flips the stored Boolean. A null or non-Boolean value in the state throws on the
                // cast.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return y8.c0_2.a;
        }
    }
}
