/*
 * Delivers the list element at a fixed index to a callback whenever invoked, returning Unit. The
 * behaviour is the same as IndexedItemAction.
 */
package app.home.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ItemAtIndexCallback implements Function0 {

    // 原 Kotlin匿名类/lambda的捕获变量
    public final ArrayList items;
    public final Function1 callback;
    public final int index;

    public ItemAtIndexCallback(Function1 callback, ArrayList items, int index) {
        this.callback = callback;
        this.items = items;
        this.index = index;
    }

    @Override
    public Object invoke() {
        // Because get runs on each call, later list changes are reflected, and an index that is no
        // longer valid throws IndexOutOfBoundsException.
        final Object item = this.items.get(this.index);
        this.callback.invoke(item);
        return Unit.INSTANCE;
    }
}
