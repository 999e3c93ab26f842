/*
 * Calls WalletDialogsKt.invokeRedPacketWithdrawPreview with the Composer and the one stored int,
 * and returns the helper's result.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class IndexLambda implements Function2 {

    public final int index;

    public IndexLambda(int index) {
        this.index = index;
    }

    /**
     * The second argument must be a non-null Integer, but only the stored index goes on to the
     * helper.
     */
    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer p1 = (Composer) p1Obj;
        ((Integer) p2Obj).getClass();
        return WalletDialogsKt.invokeRedPacketWithdrawPreview(p1, this.index);
    }

}
