/*
 * Captures a modifier, two ints and a click callback so that WalletScreenKt.GoldBalanceCard can be
 * called again with a Composer given at invoke time. The Integer argument is checked only for
 * null, and Unit is returned.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for GoldBalanceCard. modifier, index, count and onClick are forwarded in
 * constructor order. Both flag words go through unmodified.
 */
public final class SizedContentLambda implements Function2 {

    public final Modifier modifier;

    public final int index;

    /**
     * An int passed to the card as is, with no check against index.
     */
    public final int count;

    public final Function0 onClick;

    public final int changedFlags;

    public final int defaultFlags;

    public SizedContentLambda(Modifier modifier, int index, int count, Function0 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.index = index;
        this.count = count;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The Composer cast throws ClassCastException for any other first argument. No flag bit is set
     * before the card is called.
     */
    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer p1 = (Composer) p1Obj;
        ((Integer) p2Obj).getClass();
        // Because changedFlags is not OR-ed with 1, the card can still skip its body if the stored
        // bits show no changes.
        WalletScreenKt.GoldBalanceCard(this.modifier, this.index, this.count, this.onClick, p1, this.changedFlags, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }

}
