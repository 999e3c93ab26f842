/*
 * Writes a value chosen by tag into a shared MutableState when invoked: FALSE for tags 0 and 3,
 * TRUE for tags 1 and 2, and null for any other tag. The state is never read, so each call has the
 * same effect, and invoke returns kotlin.Unit.INSTANCE.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableState;

public final class StateFlagAction implements kotlin.jvm.functions.Function0 {
    public final int tag;
    public final MutableState state;

    public StateFlagAction(MutableState flagState, int type) {
        this.tag = type;
        this.state = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                this.state.setValue(Boolean.TRUE);
                break;
            case 2:
                this.state.setValue(Boolean.TRUE);
                break;
            case 3:
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                // Other tags store null, so the state must be nullable for those tags to be used.
                this.state.setValue(null);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
