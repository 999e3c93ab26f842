package app.message.ui;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.data.model.WeldeLia;

/**
 * Re-invokes updatePostMenuBottomSheet with the post, text, index and four menu callbacks captured
 * at construction.
 */
public final class WeldeLiaItemLambda implements l9.p_2 {
    public final l9.a_2 onDelete;
    public final l9.a_2 onReport;
    public final WeldeLia post;
    public final String text;
    public final int index;
    public final l9.a_2 onDismiss;
    public final l9.a_2 onEdit;
    public final int changed;
    public final int defaults;

    public WeldeLiaItemLambda(WeldeLia post, String text, int index, l9.a_2 onDismiss, l9.a_2 onEdit, l9.a_2 onDelete, l9.a_2 onReport, int changed, int defaults) {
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
        l9.a_2 onDismiss = this.onDismiss;
        l9.a_2 onEdit = this.onEdit;
        l9.a_2 onDelete = this.onDelete;
        // onReport goes last, after onDelete. changed and defaults are passed as stored, without
        // the bit-0 update the screen lambdas apply.
        return InteractiveMessageScreenKt.updatePostMenuBottomSheet(weldeLia, text, index, onDismiss, onEdit, onDelete, this.onReport, composer, this.changed, this.defaults);
    }
}
