/*
 * Runs the wrapped action only when skip is false and returns Unit either way, so a true skip
 * turns the callback into a no-op.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {

    public final boolean skip;
    public final Function0 action;

    public ConditionalAction(boolean skip, Function0 action) {
        this.skip = skip;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (!this.skip) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
