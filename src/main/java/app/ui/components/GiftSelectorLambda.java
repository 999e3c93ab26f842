/*
 * Repeats a GiftSelectorDialog call with a fixed gift list, dialog flag, two ints, two Function0
 * callbacks and a Function2, supplying the Composer it is invoked with and returning Unit.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class GiftSelectorLambda implements Function2 {

    public final List gifts;
    public final boolean showDialog;
    public final int columns;
    public final int selectedCount;
    public final Function0 onClose;
    public final Function2 header;
    public final Function0 footer;
    public final int changedFlags;

    /**
     * Parameters map by position: the List to gifts, the boolean to showDialog, the two ints to
     * columns and selectedCount, then onClose, header, footer and changedFlags.
     */
    public GiftSelectorLambda(
            List string,
            boolean spans,
            int u,
            int v,
            Function0 function2,
            Function2 function3,
            Function0 footer,
            int i) {
        gifts = string;
        showDialog = spans;
        columns = u;
        selectedCount = v;
        onClose = function2;
        header = function3;
        this.footer = footer;
        changedFlags = i;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer)a;
        ((Number)b).intValue();
        // The single flag value gets bit 0 set, so 8 becomes 9, then passes through
        // updateChangedFlags.
        GiftSelectorKt.GiftSelectorDialog(
                gifts,
                showDialog,
                columns,
                selectedCount,
                onClose,
                header,
                footer,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
