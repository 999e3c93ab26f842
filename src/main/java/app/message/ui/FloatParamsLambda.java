/*
 * Replays a single VoiceBar call with its amplitude, index, count and maximum height fixed at
 * construction, casting the first argument to the Composer.
 */
package app.message.ui;

import androidx.compose.runtime.Composer;

public final class FloatParamsLambda implements kotlin.jvm.functions.Function2 {
    public final float amplitude;
    public final int index;
    public final int count;
    public final float maxHeight;
    public final int changed;

    /**
     * The constructor takes maxHeight before count, while the VoiceBar call puts count before
     * maxHeight.
     */
    public FloatParamsLambda(float amplitude, int index, float maxHeight, int count, int changed) {
        this.amplitude = amplitude;
        this.index = index;
        this.count = count;
        this.maxHeight = maxHeight;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        ((Integer) changedFlags).intValue();
        InteractiveMessageScreenKt.VoiceBar(this.amplitude, this.index, this.count, this.maxHeight, (Composer) obj, this.changed);
        return kotlin.Unit.INSTANCE;
    }
}
