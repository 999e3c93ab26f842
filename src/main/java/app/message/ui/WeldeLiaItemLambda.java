/*
 * Acts as a Function2 over a Composer and an Integer: invoke casts the first, drops the second's
 * value and repeats the PostMenuBottomSheet call with the captured changed and defaults flags,
 * returning Unit.
 */
package app.message.ui;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.data.model.WeldeLia;

/**
 * Re-invokes PostMenuBottomSheet with the post, text, index and four menu callbacks captured
 * at construction.
 */
public final class WeldeLiaItemLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Fields are declared in a different order from the constructor; only the constructor and call
     * order matter, and both run post, text, index, onDismiss, onEdit, onDelete, onReport.
     */
    public final kotlin.jvm.functions.Function0 onDelete;
    public final kotlin.jvm.functions.Function0 onReport;
    public final WeldeLia post;
    public final String text;
    public final int index;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onEdit;
    public final int changed;
    public final int defaults;

    public WeldeLiaItemLambda(WeldeLia post, String text, int index, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onEdit, kotlin.jvm.functions.Function0 onDelete, kotlin.jvm.functions.Function0 onReport, int changed, int defaults) {
        this.post = post;
        this.text = text;
        this.index = index;
        this.onDismiss = onDismiss;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onReport = onReport;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        ((Integer) changedFlags).intValue();
        WeldeLia weldeLia = this.post;
        String text = this.text;
        int index = this.index;
        kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
        kotlin.jvm.functions.Function0 onEdit = this.onEdit;
        kotlin.jvm.functions.Function0 onDelete = this.onDelete;
        // The four menu handlers are all Function0, so nothing catches them being swapped;
        // onDismiss, onEdit, onDelete, onReport must stay in this order.
        InteractiveMessageScreenKt.PostMenuBottomSheet(weldeLia, text, index, onDismiss, onEdit, onDelete, this.onReport, composer, this.changed, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
