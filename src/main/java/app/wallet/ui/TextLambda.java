/*
 * Keeps a modifier, a String and an int so that PointsScreenKt.PointsBalanceSimpleCard can be
 * redrawn with a Composer given at invoke time. It returns Unit.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * Restart callback for PointsBalanceSimpleCard. Both flag words go through unmodified.
 */
public final class TextLambda implements Function2 {

    public final Modifier modifier;

    public final String text;

    /**
     * An int passed to the card as its third argument, with no range check.
     */
    public final int amount;

    public final int changedFlags;

    public final int defaultFlags;

    public TextLambda(Modifier modifier, String text, int amount, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.text = text;
        this.amount = amount;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The Integer argument is checked only by getClass. A null throws NullPointerException before
     * the card is called.
     */
    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer p1 = (Composer) p1Obj;
        ((Integer) p2Obj).getClass();
        // No bit 0 is set, so the stored changed bits alone decide whether the card skips.
        PointsScreenKt.PointsBalanceSimpleCard(this.modifier, this.text, this.amount, p1, this.changedFlags, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }

}
