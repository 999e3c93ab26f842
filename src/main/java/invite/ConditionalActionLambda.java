/*
 * Holds one deferred choice between two callbacks: when invoked, a true $ascending sends the
 * captured $value to $onVipOnlyChanged, otherwise $onToggleSort runs with no argument.
 */
package invite;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalActionLambda implements Function0 {
    public final boolean $ascending;
    public final Function1 $onVipOnlyChanged;
    public final String $value;
    public final Function0 $onToggleSort;

    public ConditionalActionLambda(boolean ascending, Function1 onVipOnlyChanged, String value, Function0 onToggleSort) {
        this.$ascending = ascending;
        this.$onVipOnlyChanged = onVipOnlyChanged;
        this.$value = value;
        this.$onToggleSort = onToggleSort;
    }

    @Override
    public final Object invoke() {
        // The flag is fixed at construction, so every invoke of one instance takes the same branch
        // and returns Unit.
        if (this.$ascending) {
            this.$onVipOnlyChanged.invoke(this.$value);
        } else {
            this.$onToggleSort.invoke();
        }
        return Unit.INSTANCE;
    }
}
