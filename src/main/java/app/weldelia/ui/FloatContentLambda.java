/*
 * Replays WeldeLiaDetailScreenKt.showVoiceBar with a captured width, bar count, active-bar count
 * and bar width, plus the Composer given to invoke and a changed int, returning the callee's
 * result.
 */
package app.weldelia.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class FloatContentLambda implements Function2 {
    public final float $width;
    public final int $barCount;
    public final int $activeBars;
    public final float $barWidth;
    public final int $changed;

    /**
     * The constructor takes barWidth before activeBars, but invoke passes activeBars third and
     * barWidth fourth.
     */
    public FloatContentLambda(float width, int barCount, float barWidth, int activeBars, int changed) {
        this.$width = width;
        this.$barCount = barCount;
        this.$activeBars = activeBars;
        this.$barWidth = barWidth;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        ((Number) arg).getClass();
        return WeldeLiaDetailScreenKt.showVoiceBar(this.$width, this.$barCount, this.$activeBars, this.$barWidth, composer, this.$changed);
    }
}
