package app.message.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Re-invokes showFeatureCardsRow with five counts and four click handlers captured at
 * construction.
 */
public final class ModifierParamsLambda implements l9.p_2 {
    public final Modifier modifier;
    public final int likeCount;
    public final int commentCount;
    public final int followCount;
    public final int giftCount;
    public final int systemCount;
    public final l9.a_2 onLikeClick;
    public final l9.a_2 onCommentClick;
    public final l9.a_2 onFollowClick;
    public final l9.a_2 onGiftClick;
    public final int changed;
    public final int defaults;

    public ModifierParamsLambda(Modifier modifier, int likeCount, int commentCount, int followCount, int giftCount, int systemCount, l9.a_2 onLikeClick, l9.a_2 onCommentClick, l9.a_2 onFollowClick, l9.a_2 onGiftClick, int changed, int defaults) {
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
        // systemCount has no matching handler. Counts and handlers keep the like, comment, follow,
        // gift order, and a swap between same-typed positions would still compile.
        return MessageScreenKt.showFeatureCardsRow(this.modifier, this.likeCount, this.commentCount, this.followCount, this.giftCount, this.systemCount, this.onLikeClick, this.onCommentClick, this.onFollowClick, this.onGiftClick, composer, this.changed, this.defaults);
    }
}
