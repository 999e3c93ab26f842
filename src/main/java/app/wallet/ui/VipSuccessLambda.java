/*
 * Stores a title, a message, a confirm callback and a changed-bits word so that VipSuccessDialog
 * can be called again with a Composer given at invoke time. The changed word gets bit 0 set and
 * goes through updateChangedFlags. There is no default-bits word.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VipSuccessLambda implements Function2 {

    public final String title;

    public final String message;

    public final Function0 onConfirm;

    public final int changedFlags;

    /**
     * Takes a single flag word. VipSuccessDialog is called without any default-bits argument.
     */
    public VipSuccessLambda(String title, String message, Function0 onConfirm, int changedFlags) {
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
    }

    /**
     * intValue throws on a null Integer, although the number itself is thrown away.
     */
    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer p1 = (Composer) p1Obj;
        ((Integer) p2Obj).intValue();
        // Forcing bit 0 means the dialog does not skip. A stored word of 4 becomes 5 before
        // normalization.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        VipSuccessDialogKt.VipSuccessDialog(this.title, this.message, this.onConfirm, p1, $dirty);
        return Unit.INSTANCE;
    }

}
