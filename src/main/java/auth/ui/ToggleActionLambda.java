package auth.ui;

import androidx.compose.runtime.MutableState;

import y8.c0_2;

public final class ToggleActionLambda implements l9.a_2 {
    // 0 clears the state before acting, anything else acts only while the state is true
    public final int variant;
    public final l9.a_2 action;
    public final MutableState state;

    public ToggleActionLambda(l9.a_2 action, MutableState state, int variant) {
        this.variant = variant;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Cleared first, so the action already sees false if it reads the state.
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return c0_2.a;
            default:
                // Read at call time, not capture time; a null value throws on unboxing.
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return c0_2.a;
        }
    }
}
