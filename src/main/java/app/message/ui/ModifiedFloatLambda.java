/*
 * Replays one VoiceWaveform call with a Composer supplied at invoke time and returns Unit.
 */
package app.message.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Re-invokes VoiceWaveform with a fixed playing state and progress, so each new progress
 * value needs a new instance.
 */
public final class ModifiedFloatLambda implements kotlin.jvm.functions.Function2 {
    public final boolean playing;
    public final float progress;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ModifiedFloatLambda(boolean playing, float progress, Modifier modifier, int changed, int defaults) {
        this.playing = playing;
        this.progress = progress;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        // The first argument must be a Composer and the second an Integer, whose value is then
        // discarded.
        Composer composer = (Composer) obj;
        ((Integer) changedFlags).intValue();
        boolean playing = this.playing;
        float progress = this.progress;
        // Bit 0 is set on the captured changed flags and the result is normalized by
        // updateChangedFlags, while modifier and defaults pass through unchanged.
        InteractiveMessageScreenKt.VoiceWaveform(playing, progress, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
