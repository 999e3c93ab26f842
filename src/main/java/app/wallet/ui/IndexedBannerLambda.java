/*
 * Redraws one of two wallet dialog previews, chosen by mode, and passes the stored index along
 * with the Composer. It returns whatever that preview helper returns.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class IndexedBannerLambda implements Function2 {

    public final int index;

    public final int mode;

    /**
     * The constructor takes index first and mode second, even though mode is the field that picks
     * the branch.
     */
    public IndexedBannerLambda(int index, int mode) {
        this.mode = mode;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer p1 = (Composer) p1Obj;
        ((Integer) p2Obj).getClass();
        // Only mode 0 selects the withdraw-success preview, and every other value selects the
        // red-packet preview.
        switch (this.mode) {
            case 0:
                return WalletDialogsKt.invokeWithdrawSuccessWechatPreview(p1, this.index);
            default:
                return WalletDialogsKt.invokeRedPacketWithdrawWithWechatPreview(p1, this.index);
        }

    }

}
