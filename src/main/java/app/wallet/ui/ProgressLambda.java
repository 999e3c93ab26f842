/*
 * Keeps a modifier, three doubles, a step count and a finish callback so that PointsBalanceCard
 * can be called again with a Composer given at invoke time. The second invoke argument must be a
 * non-null Integer, and its value is discarded. Unit is returned regardless of what the card does.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for PointsBalanceCard. startValue, endValue, progress, steps and onFinish
 * are forwarded in constructor order after the modifier. Both flag words pass through unmodified.
 */
public final class ProgressLambda implements Function2 {

    public final Modifier modifier;

    public final double startValue;

    public final double endValue;

    public final double progress;

    /**
     * An int passed on as stored, with no check against zero or negative values.
     */
    public final int steps;

    public final Function0 onFinish;

    public final int changedFlags;

    /**
     * Forwarded as PointsBalanceCard's last argument.
     */
    public final int defaultFlags;

    public ProgressLambda(Modifier modifier, double startValue, double endValue, double progress, int steps, Function0 onFinish, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.startValue = startValue;
        this.endValue = endValue;
        this.progress = progress;
        this.steps = steps;
        this.onFinish = onFinish;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Unlike the forwarders that call updateChangedFlags, this one sets no force bit. Whether the
     * card skips is therefore left entirely to the stored changedFlags.
     */
    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer p1 = (Composer) p1Obj;
        ((Integer) p2Obj).getClass();
        // The three doubles reach the card in the same order the constructor took them, so
        // swapping startValue and endValue in a caller would silently swap them on screen.
        WalletScreenKt.PointsBalanceCard(this.modifier, this.startValue, this.endValue, this.progress, this.steps, this.onFinish, p1, this.changedFlags, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }

}
