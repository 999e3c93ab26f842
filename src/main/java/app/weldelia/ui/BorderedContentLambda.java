/*
 * Replays WeldeLiaDetailScreenKt.showVoicePlayerBar with twelve captured values and the Composer
 * passed to invoke, returning whatever that call returns. The constructor's argument order matches
 * the callee's, except that the Composer goes in before the last two ints.
 */
package app.weldelia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BorderedContentLambda implements Function2 {
    /**
     * Holds a Dp, not a boolean, and is passed seventh to the callee.
     */
    public final Dp $dragging;
    public final Function0 $hasContent;
    public final Modifier $this_then;
    public final float $width;
    public final int $this_apply;
    public final float $lines;
    public final float $result;
    public final Function0 $scroll;
    public final int $this_apply$1;
    public final int $this_with;
    public final boolean $vertical;
    public final boolean $updateText;

    /**
     * The two int fields named this_apply are distinct: the first is passed first to
     * showVoicePlayerBar and the second after the Composer, so swapping them changes which
     * parameter each fills.
     */
    public BorderedContentLambda(int thisApply, boolean vertical, float result, Function0 hasContent, Modifier thisThen, float width, Dp dragging, float lines, boolean updateText, Function0 scroll, int thisApply1, int thisWith) {
        this.$this_apply = thisApply;
        this.$vertical = vertical;
        this.$result = result;
        this.$hasContent = hasContent;
        this.$this_then = thisThen;
        this.$width = width;
        this.$dragging = dragging;
        this.$lines = lines;
        this.$updateText = updateText;
        this.$scroll = scroll;
        this.$this_apply$1 = thisApply1;
        this.$this_with = thisWith;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        ((Number) arg).getClass();
        return WeldeLiaDetailScreenKt.showVoicePlayerBar(this.$this_apply, this.$vertical, this.$result, this.$hasContent, this.$this_then, this.$width, this.$dragging, this.$lines, this.$updateText, this.$scroll, composer, this.$this_apply$1, this.$this_with);
    }
}
