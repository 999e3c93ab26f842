/*
 * Uses mode to pick one of three preview helpers, two in the wallet dialogs and one in the message
 * screen, and passes each the Composer and the stored index. The chosen helper's return value
 * becomes the result.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;

import app.message.ui.MessageScreenKt;
import kotlin.jvm.functions.Function2;

public final class IndexedSectionLambda implements Function2 {

    public final int index;

    public final int mode;

    /**
     * Takes index before mode, and stores mode first.
     */
    public IndexedSectionLambda(int index, int mode) {
        this.mode = mode;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer p1 = (Composer) p1Obj;
        ((Integer) p2Obj).getClass();
        // Mode 0 gives the Alipay withdraw-success preview and mode 1 the large red-packet
        // preview. Every other value, such as 2 or -1, falls through to the message screen
        // preview.
        switch (this.mode) {
            case 0:
                return WalletDialogsKt.invokeWithdrawSuccessAlipayPreview(p1, this.index);
            case 1:
                return WalletDialogsKt.invokeRedPacketWithdrawLargePreview(p1, this.index);
            default:
                return MessageScreenKt.showMessageScreenPreview(p1, this.index);
        }

    }

}
