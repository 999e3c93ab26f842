/*
 * Hands a captured String to a captured one-argument callback when invoked with no arguments,
 * returning Unit.
 */
package app.weldelia.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringDispatchLambda implements Function0 {
    public final String $first;
    public final int variant;
    public final Function1 $callback;

    public StringDispatchLambda(int variant, String first, Function1 callback) {
        this.variant = variant;
        this.$callback = callback;
        this.$first = first;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical, so every variant value leads to one callback call with
        // $first.
        switch (this.variant) {
            case 0:
                this.$callback.invoke(this.$first);
                return Unit.INSTANCE;
            default:
                this.$callback.invoke(this.$first);
                return Unit.INSTANCE;
        }
    }
}
