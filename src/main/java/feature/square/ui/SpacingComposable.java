package feature.square.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Restart block for VoiceBar that ignores the incoming changed value. The constructor takes
 * fraction before index, but the call passes index first.
 */
public final class SpacingComposable implements Function2 {
    public final float weight;
    public final int count;
    public final int index;
    public final float fraction;
    public final int flags;

    public SpacingComposable(float weight, int count, float fraction, int index, int flags) {
        this.weight = weight;
        this.count = count;
        this.index = index;
        this.fraction = fraction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        float fraction = this.fraction;
        VoiceSquareScreenKt.VoiceBar(this.weight, this.count, this.index, fraction, composer, this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
