/*
 * Writes a fixed value into a captured MutableState each time it is invoked, serving as a
 * zero-argument callback that returns Unit.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableState;

public final class SetFlagAction implements kotlin.jvm.functions.Function0 {
    public final MutableState state;
    /**
     * Variants 0, 1 and 3 write false and variant 2 writes null. Every other value, negative ones
     * included, writes true.
     */
    public final int variant;

    public SetFlagAction(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 2:
                // null is written as is, so this variant suits only a state whose type admits
                // null.
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
