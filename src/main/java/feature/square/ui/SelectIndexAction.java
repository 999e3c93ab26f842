/*
 * Hands the stored index, boxed as an Integer, to the captured Function1 on each invoke and
 * returns Unit, so repeated invokes pass the same value.
 */
package feature.square.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SelectIndexAction implements Function0 {
    public final Function1 onSelect;
    public final int index;

    public SelectIndexAction(Function1 onSelect, int index) {
        this.onSelect = onSelect;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Integer value = this.index;
        // A null onSelect fails here with a NullPointerException.
        this.onSelect.invoke(value);
        return Unit.INSTANCE;
    }
}
