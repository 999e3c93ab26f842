/*
 * Replays a call to CommentListScreenKt.updateCommentVoiceWaveform: the constructor captures a
 * flag, a width, a Modifier and two ints, and each invoke passes them on with the Composer it is
 * given.
 */
package app.weldelia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class BoolModifierLambda implements Function2 {
    public final Modifier $modifier;
    public final int $this_apply;
    public final int $this_with;
    public final float $width;
    public final boolean $show;

    public BoolModifierLambda(boolean show, float width, Modifier modifier, int thisApply, int thisWith) {
        this.$show = show;
        this.$width = width;
        this.$modifier = modifier;
        this.$this_apply = thisApply;
        this.$this_with = thisWith;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        // obj must be a Composer, and the getClass call on arg only makes a null arg fail; arg's
        // value is not otherwise used, and the callee's result is returned unchanged.
        Composer composer = (Composer) obj;
        ((Number) arg).getClass();
        return CommentListScreenKt.updateCommentVoiceWaveform(this.$show, this.$width, this.$modifier, composer, this.$this_apply, this.$this_with);
    }
}
