/*
 * Stores the arguments for HomeTabScreenKt.showActionCircleButton and replays them when invoked
 * with a Composer, returning whatever that call returns rather than Unit.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatParamsComposableLambda implements Function2 {

    public final float start;
    public final int changedFlags;
    public final Function0 onStart;
    public final int index;
    public final float end;
    public final int changedFlags1;
    public final Function0 onEnd;
    public final Function0 content;

    /**
     * Two flag words are kept because the callee takes two. Both are forwarded exactly as stored,
     * with no low bit set and no updateChangedFlags step, unlike the wrappers that rebuild their
     * first word.
     */
    public FloatParamsComposableLambda(int index, float start, float end, Function0 onStart, Function0 onEnd, Function0 content, int changedFlags, int changedFlags1) {
        this.index = index;
        this.start = start;
        this.end = end;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        return HomeTabScreenKt.showActionCircleButton(this.index, this.start, this.end, this.onStart, this.onEnd, this.content, composer, this.changedFlags, this.changedFlags1);
    }
}
