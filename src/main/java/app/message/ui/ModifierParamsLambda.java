/*
 * Used as a Function2 that receives a Composer and an Integer; invoke casts the first to a
 * Composer, disregards the Integer's value and repeats the FeatureCardsRow call with every
 * captured value in constructor order, then returns Unit.
 */
package app.message.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Re-invokes FeatureCardsRow with five counts and four click handlers captured at
 * construction.
 */
public final class ModifierParamsLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final int likeCount;
    public final int commentCount;
    public final int followCount;
    public final int giftCount;
    /**
     * systemCount has no matching click handler among the four captured callbacks, whereas like,
     * comment, follow and gift each have one.
     */
    public final int systemCount;
    public final kotlin.jvm.functions.Function0 onLikeClick;
    public final kotlin.jvm.functions.Function0 onCommentClick;
    public final kotlin.jvm.functions.Function0 onFollowClick;
    public final kotlin.jvm.functions.Function0 onGiftClick;
    public final int changed;
    public final int defaults;

    /**
     * No count is checked, so zero or negative values are forwarded as given.
     */
    public ModifierParamsLambda(Modifier modifier, int likeCount, int commentCount, int followCount, int giftCount, int systemCount, kotlin.jvm.functions.Function0 onLikeClick, kotlin.jvm.functions.Function0 onCommentClick, kotlin.jvm.functions.Function0 onFollowClick, kotlin.jvm.functions.Function0 onGiftClick, int changed, int defaults) {
        this.modifier = modifier;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.followCount = followCount;
        this.giftCount = giftCount;
        this.systemCount = systemCount;
        this.onLikeClick = onLikeClick;
        this.onCommentClick = onCommentClick;
        this.onFollowClick = onFollowClick;
        this.onGiftClick = onGiftClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        ((Integer) changedFlags).intValue();
        // Argument order is modifier, the five counts, the four handlers, Composer, changed,
        // defaults; because all five counts are ints, reordering them would compile and silently
        // swap values.
        MessageScreenKt.FeatureCardsRow(this.modifier, this.likeCount, this.commentCount, this.followCount, this.giftCount, this.systemCount, this.onLikeClick, this.onCommentClick, this.onFollowClick, this.onGiftClick, composer, this.changed, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
