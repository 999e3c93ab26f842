/*
 * Repeats one of two composables, selected by kind, with a stored String, a second Object value
 * and flags. Kind 0 passes the String and a dismiss callback to ImagePreviewDialog and returns
 * Unit; any other kind calls showBasicInfoItem with two Strings and returns its result.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.core.ui.components.ImagePreviewDialogKt;

import editprofile.ui.EditProfileScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextOrPreviewLambda implements Function2 {

    public final int kind;

    public final String text;
    /**
     * Must be a Function0 when kind is 0 and a String for every other kind, or invoke's cast
     * throws.
     */
    public final Object onDismiss;
    public final int changedFlags;

    public TextOrPreviewLambda(
            Object onDismiss,
            int changedFlags,
            int kind,
            String text) {
        this.kind = kind;
        this.text = text;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer)a;
                ((Number)b).intValue();
                // Only kind 0 sets bit 0 and calls updateChangedFlags; the default branch passes
                // changedFlags unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ImagePreviewDialogKt.ImagePreviewDialog(
                        this.text,
                        (Function0)this.onDismiss,
                        composer,
                        updateChangedFlags);
                return Unit.INSTANCE;
            default:
                composer = (Composer)a;
                ((Number)b).intValue();
                return EditProfileScreenKt.showBasicInfoItem(
                        this.text,
                        (String)this.onDismiss,
                        composer,
                        this.changedFlags);
        }
    }
}
