/*
 * Behaves like ConditionalActionLambda: invoke passes $value to $onVipOnlyChanged when $ascending
 * is true, or calls $onToggleSort otherwise.
 */
package invite;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalActionLambdaAlt implements Function0 {
    public final boolean $ascending;
    public final Function1 $onVipOnlyChanged;
    public final String $value;
    public final Function0 $onToggleSort;

    public ConditionalActionLambdaAlt(boolean ascending, Function1 onVipOnlyChanged, String value, Function0 onToggleSort) {
        this.$ascending = ascending;
        this.$onVipOnlyChanged = onVipOnlyChanged;
        this.$value = value;
        this.$onToggleSort = onToggleSort;
    }

    @Override
    public final Object invoke() {
        // The branch depends only on captured state, since invoke takes no arguments, so switching
        // paths needs a new instance.
        if (this.$ascending) {
            this.$onVipOnlyChanged.invoke(this.$value);
        } else {
            this.$onToggleSort.invoke();
        }
        return Unit.INSTANCE;
    }
}
