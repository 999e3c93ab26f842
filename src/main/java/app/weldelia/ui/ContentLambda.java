/*
 * Replays CommentListScreenKt.updateCommentVoicePlayer with a captured index, flag, padding, click
 * action and Modifier, then the Composer handed to invoke and two trailing ints; the callee's
 * result is returned as is.
 */
package app.weldelia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final Modifier $bg;
    public final Function0 $onClick;
    public final float $padding;
    public final int $index;
    public final int $this_apply;
    public final int $this_with;
    public final boolean $translated;

    public ContentLambda(int index, boolean translated, float padding, Function0 onClick, Modifier bg, int thisApply, int thisWith) {
        this.$index = index;
        this.$translated = translated;
        this.$padding = padding;
        this.$onClick = onClick;
        this.$bg = bg;
        this.$this_apply = thisApply;
        this.$this_with = thisWith;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        // obj must be a Composer and arg a non-null Number; the getClass call only makes a null
        // arg fail, and arg's value is otherwise unused.
        Composer composer = (Composer) obj;
        ((Number) arg).getClass();
        return CommentListScreenKt.updateCommentVoicePlayer(this.$index, this.$translated, this.$padding, this.$onClick, this.$bg, composer, this.$this_apply, this.$this_with);
    }
}
