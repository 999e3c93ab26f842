/*
 * Replays CommentListScreenKt.updateCommentVoiceBar with two captured floats, two ints and a
 * changed int around the Composer passed to invoke, returning the callee's result.
 */
package app.weldelia.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class FloatSizeLambda implements Function2 {
    public final float $hasMore;
    public final int $moreText;
    public final float $shape;
    public final int $date;
    public final int $changed;

    /**
     * The constructor takes shape before date, while invoke passes date third and shape fourth.
     */
    public FloatSizeLambda(float hasMore, int moreText, float shape, int date, int changed) {
        this.$hasMore = hasMore;
        this.$moreText = moreText;
        this.$date = date;
        this.$shape = shape;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        ((Number) arg).getClass();
        return CommentListScreenKt.updateCommentVoiceBar(this.$hasMore, this.$moreText, this.$date, this.$shape, composer, this.$changed);
    }
}
