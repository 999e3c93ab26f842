/*
 * On invoke, reads items at position and passes that element to onItemClick. The list is read at
 * call time, so later edits to it change the element, and an out-of-range position throws
 * IndexOutOfBoundsException.
 */
package app.home.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;



public final class ListItemClickAction implements Function0 {
    public final Function1 onItemClick;
    public final ArrayList items;
    public final int position;

    public ListItemClickAction(Function1 onItemClick, ArrayList items, int position) {
        this.onItemClick = onItemClick;
        this.items = items;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        Object item = this.items.get(this.position);
        this.onItemClick.invoke(item);
        return Unit.INSTANCE;
    }
}
