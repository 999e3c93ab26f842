/*
 * A no-argument action that hands a captured String to a captured one-argument callback and
 * returns Unit.
 */
package app.weldelia.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackLambda implements Function0 {
    public final int variant;
    public final Function1 $callback;
    public final String $value;

    public StringCallbackLambda(int variant, String value, Function1 callback) {
        this.variant = variant;
        this.$callback = callback;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        // All three branches make the same call, so any variant value, including values other than
        // 0 and 1, passes $value once and drops the callback's result.
        switch (this.variant) {
            case 0:
                this.$callback.invoke(this.$value);
                return Unit.INSTANCE;
            case 1:
                this.$callback.invoke(this.$value);
                return Unit.INSTANCE;
            default:
                this.$callback.invoke(this.$value);
                return Unit.INSTANCE;
        }
    }
}
