/*
 * Stores an order id, an amount, a subject, a view model and a result callback so that
 * AlipaymentScreen can be called again with a Composer given at invoke time. Only the changed flag
 * word is altered: bit 0 is set and the result goes through updateChangedFlags, while the default
 * flag word is forwarded as stored.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.wallet.viewmodel.AlipaymentViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlipaymentScreenLambda implements Function2 {

    public final String orderId;

    /**
     * Kept as a double and passed to AlipaymentScreen without rounding or any other change.
     */
    public final double amount;

    public final String subject;

    public final AlipaymentViewModel viewModel;

    public final Function1 onResult;

    public final int changedFlags;

    public final int defaultFlags;

    public AlipaymentScreenLambda(String orderId, double amount, String subject, AlipaymentViewModel viewModel, Function1 onResult, int changedFlags, int defaultFlags) {
        this.orderId = orderId;
        this.amount = amount;
        this.subject = subject;
        this.viewModel = viewModel;
        this.onResult = onResult;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Calls AlipaymentScreen with the arguments in the same order the constructor took them, then
     * returns Unit whatever the screen does.
     */
    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer p1 = (Composer) p1Obj;
        ((Integer) p2Obj).intValue();
        // OR-ing 1 forces recomposition, so a stored word of 0 reaches updateChangedFlags as 1.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AlipaymentScreenKt.AlipaymentScreen(this.orderId, this.amount, this.subject, this.viewModel, this.onResult, p1, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
    }

}
