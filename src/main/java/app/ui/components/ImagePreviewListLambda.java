/*
 * Repeats the ImagePreviewDialog overload that takes a list of images, a starting index, a dismiss
 * callback and a showControls flag. Each invocation supplies the current Composer, sets bit 0 of
 * changedFlags before updateChangedFlags and forwards changedFlags2 unchanged, then returns Unit.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.core.ui.components.ImagePreviewDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ImagePreviewListLambda implements Function2 {

    public final List images;
    public final int index;
    public final Function0 onDismiss;
    public final boolean showControls;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Takes the values in the same order the dialog call uses them, with the two flag ints last.
     */
    public ImagePreviewListLambda(
            List images,
            int index,
            Function0 onDismiss,
            boolean showControls,
            int changedFlags,
            int changedFlags2) {
        this.images = images;
        this.index = index;
        this.onDismiss = onDismiss;
        this.showControls = showControls;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer)a;
        ((Number)b).intValue();
        ImagePreviewDialogKt.ImagePreviewDialog(
                this.images,
                this.index,
                this.onDismiss,
                this.showControls,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.changedFlags2);
        return Unit.INSTANCE;
    }
}
