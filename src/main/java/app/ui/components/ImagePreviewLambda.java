/*
 * Repeats the ImagePreviewDialog overload that takes an int and a Function0, using the Composer
 * passed to invoke and returning Unit.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.core.ui.components.ImagePreviewDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImagePreviewLambda implements Function2 {

    public final int index;
    public final Function0 onDismiss;
    public final int changedFlags;

    /**
     * The second int, not the first, becomes changedFlags; the first is the index handed to the
     * dialog.
     */
    public ImagePreviewLambda(
            int index,
            int i,
            Function0 onDismiss) {
        this.index = index;
        this.onDismiss = onDismiss;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer)a;
        ((Number)b).intValue();
        // changedFlags is ORed with 1 before updateChangedFlags, so 0 is sent as
        // updateChangedFlags(1).
        ImagePreviewDialogKt.ImagePreviewDialog(
                this.index,
                this.onDismiss,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
