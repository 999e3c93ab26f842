/*
 * Reports the currently selected list entry: reads the index from indexState, takes the first
 * component of the kotlin.Pair at that position, passes it to onItemClick, then calls onDone.
 */
package app.ui.components;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ItemClickAction implements Function0 {

    public final Function1 onItemClick;
    public final List items;
    public final Function0 onDone;
    public final MutableIntState indexState;

    public ItemClickAction(
            Function1 onItemClick,
            List items,
            Function0 onDone,
            MutableIntState indexState) {
        this.onItemClick = onItemClick;
        this.items = items;
        this.onDone = onDone;
        this.indexState = indexState;
    }

    @Override
    public final Object invoke() {
        int currentIndex;
        Object value;
        currentIndex = indexState.getIntValue();
        // items.get throws for an index outside the list, and each element must be a kotlin.Pair;
        // with index 1 the second Pair's first value is sent.
        value = ((kotlin.Pair) items.get(currentIndex)).getFirst();
        onItemClick.invoke(value);
        onDone.invoke();
        return Unit.INSTANCE;
    }
}
