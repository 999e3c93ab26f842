/*
 * Binds three ints to a Function3 so it can be run later with no arguments; invoke boxes the
 * stored ints and passes them in constructor order, discarding the callback's result.
 */
package invite;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class IntTripleInvokeAction implements Function0 {
    public final Function3 $callback;
    public final int $first;
    public final int $second;
    public final int $third;

    public IntTripleInvokeAction(Function3 callback, int first, int second, int third) {
        this.$callback = callback;
        this.$first = first;
        this.$second = second;
        this.$third = third;
    }

    @Override
    public final Object invoke() {
        // Boxing happens on every invoke because Function3 takes object arguments.
        Integer first = this.$first;
        Integer second = this.$second;
        Integer third = this.$third;
        this.$callback.invoke(first, second, third);
        return Unit.INSTANCE;
    }
}
