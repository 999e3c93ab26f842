/*
 * Calls WalletDialogsKt.invokeBindAccountPromptDialog again with the stored kind, index, two
 * callbacks and flag word, using a Composer given at invoke time. No bit is set on the flags, and
 * whatever the helper returns is handed back unchanged.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualActionLambda implements Function2 {

    public final int kind;

    public final int index;

    public final Function0 onFirst;

    public final Function0 onSecond;

    public final int flags;

    public DualActionLambda(int kind, int index, Function0 onFirst, Function0 onSecond, int flags) {
        this.kind = kind;
        this.index = index;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flags = flags;
    }

    /**
     * The Integer argument is checked only for null by getClass. The kind, index, callbacks and
     * flags reach the helper in constructor order.
     */
    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer p1 = (Composer) p1Obj;
        ((Integer) p2Obj).getClass();
        return WalletDialogsKt.invokeBindAccountPromptDialog(this.kind, this.index, this.onFirst, this.onSecond, p1, this.flags);
    }

}
