/*
 * Deferred call. When invoked, it hands its stored list and index to the stored two-argument
 * callback, list first, and returns kotlin.Unit.INSTANCE whatever the callback returns.
 */
package app.ui.actions;

import java.util.ArrayList;

public final class ListItemCallAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function2 callback;
    public final ArrayList items;
    public final int index;

    public ListItemCallAction(kotlin.jvm.functions.Function2 function2, ArrayList arrayList, int i) {
        this.callback = function2;
        this.items = arrayList;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // The int is boxed to Integer because Function2 takes objects.
        Integer valueOf = this.index;
        ArrayList names = this.items;
        this.callback.invoke(names, valueOf);
        return kotlin.Unit.INSTANCE;
    }
}
