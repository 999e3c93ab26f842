/*
 * Calls one of two VoiceWaveform functions with the same captured enabled flag, fraction, modifier
 * and two int flag words, picking the target by id. Each call receives the composer passed to
 * invoke, and the second invoke argument is type-checked but never read.
 */
package feature.square.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.improve.basicinfo.ImproveVoiceScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shared restart block for two composables with the same parameters. $id 0 re-runs
 * the VoiceWaveform of VoiceSquareScreenKt.kt, and any other $id re-runs the one in
 * ImproveVoiceScreenKt. The constructor takes id last.
 */
public final class DualTargetComposable implements Function2 {
    public final int $id;
    public final boolean enabled;
    public final float fraction;
    public final Modifier modifier;
    public final int flags;
    public final int extraFlags;

    public DualTargetComposable(boolean enabled, float fraction, Modifier modifier, int flags, int extraFlags, int id) {
        this.$id = id;
        this.enabled = enabled;
        this.fraction = fraction;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$id) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = this.flags;
                int extraFlags = this.extraFlags;
                // flags and extraFlags follow the composer in that order, exactly as stored.
                VoiceSquareScreenKt.VoiceWaveform(this.enabled, this.fraction, this.modifier, composer, flags, extraFlags);
                return Unit.INSTANCE;
            }
            // Every id other than 0, negative ones included, takes this branch.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = this.flags;
                int extraFlags = this.extraFlags;
                // Uses the same argument order as case 0, so the two targets must keep matching
                // parameter lists.
                ImproveVoiceScreenKt.VoiceWaveform(this.enabled, this.fraction, this.modifier, composer, flags, extraFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
