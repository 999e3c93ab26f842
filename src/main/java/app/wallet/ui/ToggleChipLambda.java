/*
 * Stores an int, a title, two booleans and a click callback so that
 * AlipaymentScreenKt.PaymentMethodItem can be called again with a Composer given at invoke time.
 * The second invoke argument must be a non-null Integer and is otherwise ignored.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for PaymentMethodItem. kind, title, enabled, selected and onClick are
 * forwarded in constructor order. Both flag words go through unmodified.
 */
public final class ToggleChipLambda implements Function2 {

    public final String title;

    public final boolean enabled;

    /**
     * Sent as the fourth argument, right after enabled. The two booleans must stay in this order.
     */
    public final boolean selected;

    public final Function0 onClick;

    public final int changedFlags;

    public final int defaultFlags;

    /**
     * Declared after the other fields, but taken first by the constructor and passed first to
     * PaymentMethodItem.
     */
    public final int kind;

    public ToggleChipLambda(int kind, String title, boolean enabled, boolean selected, Function0 onClick, int changedFlags, int defaultFlags) {
        this.kind = kind;
        this.title = title;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Returns Unit after the item call, and sets no force bit on changedFlags.
     */
    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer p1 = (Composer) p1Obj;
        ((Integer) p2Obj).getClass();
        AlipaymentScreenKt.PaymentMethodItem(this.kind, this.title, this.enabled, this.selected, this.onClick, p1, this.changedFlags, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }

}
