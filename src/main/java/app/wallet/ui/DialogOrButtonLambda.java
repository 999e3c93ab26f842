/*
 * One restart callback that serves two composables, chosen by a kind fixed by whichever
 * constructor ran. Kind 0 stores a String and redraws WithdrawSuccessDialog, and kind 1 stores a
 * Modifier and redraws WeChatLoginButton. Both kinds share the same fields, but the two int flag
 * fields play different roles on each path, so the constructor's argument order and the invoke
 * branch must stay matched.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.auth.components.WeChatLoginKt;
import com.ixvera.globalchat.feature.wallet.ui.WithdrawDialogsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogOrButtonLambda implements Function2 {

    /**
     * Holds a String for kind 0 or a Modifier for kind 1. invoke casts it according to kind, so a
     * value of the wrong type throws ClassCastException.
     */
    public final Object content;

    public final int amount;

    /**
     * For kind 0 this is sent to WithdrawSuccessDialog as a plain int argument. For kind 1 it is
     * the changed-bits word that gets bit 0.
     */
    public final int changedFlags;

    public final Function0 onClose;

    /**
     * For kind 0 this is the changed-bits word that gets bit 0. For kind 1 it is forwarded as
     * WeChatLoginButton's final argument.
     */
    public final int flags;

    /**
     * Set only by the constructors: 0 for the String form and 1 for the Modifier form. Any value
     * other than 0 takes the WeChatLoginButton branch.
     */
    public final int kind;

    // case 0
    public DialogOrButtonLambda(int amount, int changedFlags, int flags, String content, Function0 onClose) {
        this.kind = 0;
        this.content = content;
        this.amount = amount;
        this.changedFlags = changedFlags;
        this.onClose = onClose;
        this.flags = flags;
    }

    // case 1
    public DialogOrButtonLambda(Function0 onClose, int amount, Modifier content, int changedFlags, int flags) {
        this.kind = 1;
        this.onClose = onClose;
        this.amount = amount;
        this.content = content;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer p1 = (Composer) p1Obj;
        ((Integer) p2Obj).intValue();
        switch (this.kind) {
            case 0:
                // On the dialog path, flags is the word that is forced, so a flags value of 4
                // becomes 5 before updateChangedFlags.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                WithdrawDialogsKt.WithdrawSuccessDialog((String) this.content, this.amount, this.changedFlags, this.onClose, p1, $dirty);
                return Unit.INSTANCE;
            default:
                // On the button path the roles swap: changedFlags is forced here, and flags is
                // passed through unchanged.
                int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WeChatLoginKt.WeChatLoginButton(this.onClose, this.amount, (Modifier) this.content, p1, $dirty2, this.flags);
                return Unit.INSTANCE;
        }
    }

}
