/*
 * Calls DomesticPointsMallScreenKt.PointsMallIndexTitle with the Composer and the stored index,
 * and returns what that call returns.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.feature.wallet.ui.DomesticPointsMallScreenKt;
import kotlin.jvm.functions.Function2;

public final class PointsMallIndexLambda implements Function2 {

    public final int index;

    public PointsMallIndexLambda(int index) {
        this.index = index;
    }

    /**
     * The Integer argument is checked only for null. The stored index is the only value forwarded.
     */
    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer p1 = (Composer) p1Obj;
        ((Integer) p2Obj).getClass();
        return DomesticPointsMallScreenKt.PointsMallIndexTitle(p1, this.index);
    }

}
