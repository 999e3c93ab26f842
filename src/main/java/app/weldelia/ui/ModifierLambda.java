/*
 * Replays WeldeLiaDetailScreenKt.showVoiceWaveform with a captured flag, a float, a Modifier and
 * two ints, with the Composer from invoke going between the Modifier and the ints; the callee's
 * result is returned.
 */
package app.weldelia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2 {
    public final float $color;
    public final Modifier $modifier;
    public final int $this_apply;
    public final int $this_with;
    public final boolean $translated;

    public ModifierLambda(boolean translated, float color, Modifier modifier, int thisApply, int thisWith) {
        this.$translated = translated;
        this.$color = color;
        this.$modifier = modifier;
        this.$this_apply = thisApply;
        this.$this_with = thisWith;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        // arg is only null-checked through getClass, and an arg that is not a Number fails the
        // cast.
        Composer composer = (Composer) obj;
        ((Number) arg).getClass();
        return WeldeLiaDetailScreenKt.showVoiceWaveform(this.$translated, this.$color, this.$modifier, composer, this.$this_apply, this.$this_with);
    }
}
