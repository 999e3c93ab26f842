/*
 * Captures a float, a count and a flag word, then calls
 * VoiceRecordScreenKt.updateVideoCompressingOverlay with them and the composer passed to invoke,
 * returning that call's result.
 */
package feature.square.ui;

import androidx.compose.runtime.Composer;

import app.compose.lambda.p_2;

public final class FloatComposable implements p_2 {
    public final float weight;
    public final int count;
    public final int flags;

    /**
     * Takes count and flags before weight, although weight is passed first to the target.
     */
    public FloatComposable(int count, int flags, float weight) {
        this.weight = weight;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int count = this.count;
        int flags = this.flags;
        return VoiceRecordScreenKt.updateVideoCompressingOverlay(this.weight, count, composer, flags);
    }
}
