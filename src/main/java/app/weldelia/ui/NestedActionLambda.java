/*
 * Wraps a captured no-argument action, so that invoking this object invokes that action and
 * returns Unit.
 */
package app.weldelia.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NestedActionLambda implements Function0 {
    public final int variant;
    public final Function0 $action;

    public NestedActionLambda(int variant, Function0 action) {
        this.variant = variant;
        this.$action = action;
    }

    @Override
    public final Object invoke() {
        // Every variant value takes the same path: the action runs once and its result is dropped.
        switch (this.variant) {
            case 0:
                this.$action.invoke();
                return Unit.INSTANCE;
            default:
                this.$action.invoke();
                return Unit.INSTANCE;
            }
    }
}
