/*
 * Adapts a Function3 so that its result is dropped: invoke casts each argument to Integer,
 * forwards all three to $source in order, then returns Unit.
 */
package invite;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class IntFunction3Wrapper implements Function3 {
    public final Function3 $source;

    public IntFunction3Wrapper(Function3 source) {
        this.$source = source;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        Integer first = (Integer) firstArg;
        // Unboxing each value makes a null argument fail here with a NullPointerException, and a
        // non-Integer argument fails at the cast.
        first.intValue();
        Integer second = (Integer) secondArg;
        second.intValue();
        Integer third = (Integer) thirdArg;
        third.intValue();
        this.$source.invoke(first, second, third);
        return Unit.INSTANCE;
    }
}
