/*
 * Stores the arguments of a RedPacketWithdrawDialog call, which are an item, an index, a bind
 * detail, a dismiss callback and two Function1 callbacks. invoke calls the dialog again with a
 * Composer given by Compose. The changed word gets bit 0 set and goes through updateChangedFlags,
 * and the default word is sent on unchanged.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.data.model.PointsMallItem;
import com.ixvera.globalchat.data.model.ThirdPartyBindDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RedPacketWithdrawLambda implements Function2 {

    public final PointsMallItem pointsItem;

    public final int index;

    public final ThirdPartyBindDetail bindDetail;

    public final Function0 onDismiss;

    public final Function1 onConfirm;

    public final Function1 onCancel;

    public final int changedFlags;

    /**
     * Handed to the dialog as its final argument, after the Composer.
     */
    public final int defaultFlags;

    public RedPacketWithdrawLambda(PointsMallItem pointsItem, int index, ThirdPartyBindDetail bindDetail, Function0 onDismiss, Function1 onConfirm, Function1 onCancel, int changedFlags, int defaultFlags) {
        this.pointsItem = pointsItem;
        this.index = index;
        this.bindDetail = bindDetail;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The Integer argument must be non-null because intValue is called on it, but its value is not
     * used.
     */
    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer p1 = (Composer) p1Obj;
        ((Integer) p2Obj).intValue();
        // Forcing bit 0 makes the dialog run its body again. A stored word of 0 becomes 1 before
        // normalization.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The callbacks keep the order onDismiss, onConfirm, onCancel, so the Function1 pair must
        // not be swapped by the code that builds this object.
        RedPacketWithdrawDialogKt.RedPacketWithdrawDialog(this.pointsItem, this.index, this.bindDetail, this.onDismiss, this.onConfirm, this.onCancel, p1, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
    }

}
