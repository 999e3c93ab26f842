/*
 * Routes to one of two preview helpers, and the selector comes from the field called index: 0
 * gives the English red-packet withdraw preview, and anything else gives
 * MessageScreenKt.showFeatureCardPreview. The helper's return value is handed back.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;

import app.message.ui.MessageScreenKt;
import kotlin.jvm.functions.Function2;

public final class IndexedContentLambda implements Function2 {

    public final int index;

    public final int value;

    /**
     * The arguments come in as value then index, and index is the selector. For example, (5, 0)
     * calls the red-packet preview with 5.
     */
    public IndexedContentLambda(int value, int index) {
        this.index = index;
        this.value = value;
    }

    /**
     * Whichever helper runs receives value, not index.
     */
    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer p1 = (Composer) p1Obj;
        ((Integer) p2Obj).getClass();
        switch (this.index) {
            case 0:
                return WalletDialogsKt.invokeRedPacketWithdrawEnglishPreview(p1, this.value);
            default:
                return MessageScreenKt.showFeatureCardPreview(p1, this.value);
        }
    }

}
