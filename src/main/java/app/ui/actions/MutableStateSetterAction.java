package app.ui.actions;

import androidx.compose.runtime.MutableState;

import app.home.screen.MediaViewState;

import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationTypeSelectScreenKt;

/**
 * Writes a fixed value into the held state, chosen by variant. Whoever reads the state must accept
 * the value type that the chosen variant writes.
 */
public final class MutableStateSetterAction implements l9.a_2 {
    public final int variant;
    public final MutableState state;

    public MutableStateSetterAction(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return y8.c0_2.a;
            case 1:
                this.state.setValue("residence");
                return y8.c0_2.a;
            case 2:
                // Variant 2 returns the helper's result rather than y8.c0_2.a.
                return DomesticCertificationTypeSelectScreenKt.selectIdCardType(this.state);
            case 3:
                this.state.setValue(0);
                return y8.c0_2.a;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return y8.c0_2.a;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return y8.c0_2.a;
            case 6:
                this.state.setValue(MediaViewState.Normal.NORMAL);
                return y8.c0_2.a;
            default:
                // Any variant above 6, or a negative one, clears the state to null.
                this.state.setValue(null);
                return y8.c0_2.a;
        }
    }
}
