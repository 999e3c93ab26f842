/*
 * Wraps an action and a boolean MutableState into a no-argument handler. One variant resets the
 * state to false and then runs the action; the other runs the action only while the state reads
 * true. Both return Unit.
 */
package auth.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ToggleActionLambda implements kotlin.jvm.functions.Function0 {
    // 0 clears the state before acting, anything else acts only while the state is true
    public final int variant;
    public final kotlin.jvm.functions.Function0 action;
    public final MutableState state;

    public ToggleActionLambda(kotlin.jvm.functions.Function0 action, MutableState state, int variant) {
        this.variant = variant;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The state is cleared before the action runs. As a result, the action and
                // anything reading the state already see false, and the state stays false even if
                // the action throws.
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                // The state's value is cast to Boolean and unboxed. A null or non-Boolean value
                // throws here and the action does not run; a false value simply skips it.
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
