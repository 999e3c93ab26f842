package app.ui.actions;

import androidx.compose.runtime.MutableState;

import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationTypeSelectScreenKt;

/**
 * Modes store values of different types: Boolean, the string "hkmacaopass", the Integer 1, or null
 * by default.
 */
public final class StateAssignAction2 implements l9.a_2 {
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
                this.state.setValue("hkmacaopass");
                break;
            // Mode 3 hands the state to selectResidenceOption and returns that result.
            case 3:
                return DomesticCertificationTypeSelectScreenKt.selectResidenceOption(this.state);
            case 4:
                this.state.setValue(1);
                break;
            case 5:
                this.state.setValue(Boolean.FALSE);
                break;
            case 6:
                this.state.setValue(Boolean.FALSE);
                break;
            // Any mode outside 0–6 clears the state to null.
            default:
                this.state.setValue(null);
                break;
        }
        return y8.c0_2.a;
    }
}
