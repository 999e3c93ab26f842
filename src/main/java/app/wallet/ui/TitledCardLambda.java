package app.wallet.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for PaymentMethodOption. The constructor takes title before kind, but
 * invoke passes kind first. flags goes through unmodified, and Unit is returned.
 */
public final class TitledCardLambda implements Function2 {

    public final int kind;

    public final String title;

    public final boolean enabled;

    public final Function0 onClick;

    public final int flags;

    public TitledCardLambda(String title, int kind, boolean enabled, Function0 onClick, int flags) {
        this.kind = kind;
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer p1 = (Composer) p1Obj;
        ((Integer) p2Obj).getClass();
        RedPacketWithdrawDialogKt.PaymentMethodOption(this.kind, this.title, this.enabled, this.onClick, p1, this.flags);
        return kotlin.Unit.INSTANCE;
    }

}
