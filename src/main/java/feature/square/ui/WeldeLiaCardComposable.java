package feature.square.ui;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.data.model.WeldeLia;

import app.compose.lambda.a_2;
import app.compose.lambda.l_2;
import app.compose.lambda.p_2;

/**
 * Restart block for invokeVoiceSquareItem. It forwards two changed ints and two default ints
 * exactly as stored, and the changed value supplied at restart is ignored. When parameters are
 * added or reordered, these four ints must stay in this order.
 */
public final class WeldeLiaCardComposable implements p_2 {
    public final WeldeLia post;
    public final String text;
    public final int count;
    public final boolean expanded;
    public final float ratio;
    public final String title;
    public final boolean liked;
    public final boolean following;
    public final a_2 onLike;
    public final a_2 onComment;
    public final a_2 onShare;
    public final a_2 onFollow;
    public final a_2 onPlay;
    public final a_2 onPause;
    public final a_2 onMore;
    public final a_2 onProfile;
    public final a_2 onReport;
    public final a_2 onDelete;
    public final a_2 onRetry;
    public final p_2 itemContent;
    public final l_2 onPlayerTap;
    public final int changedBits;
    public final int changedBits2;
    public final int defaultBits;
    public final int defaultBits2;

    public WeldeLiaCardComposable(WeldeLia post, String text, int count, boolean expanded, float ratio, String title, boolean liked, boolean following, a_2 onLike, a_2 onComment, a_2 onShare, a_2 onFollow, a_2 onPlay, a_2 onPause, a_2 onMore, a_2 onProfile, a_2 onReport, a_2 onDelete, a_2 onRetry, p_2 itemContent, l_2 onPlayerTap, int changedBits, int changedBits2, int defaultBits, int defaultBits2) {
        this.post = post;
        this.text = text;
        this.count = count;
        this.expanded = expanded;
        this.ratio = ratio;
        this.title = title;
        this.liked = liked;
        this.following = following;
        this.onLike = onLike;
        this.onComment = onComment;
        this.onShare = onShare;
        this.onFollow = onFollow;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onMore = onMore;
        this.onProfile = onProfile;
        this.onReport = onReport;
        this.onDelete = onDelete;
        this.onRetry = onRetry;
        this.itemContent = itemContent;
        this.onPlayerTap = onPlayerTap;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
        this.defaultBits2 = defaultBits2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int defaultBits = this.defaultBits;
        int defaultBits2 = this.defaultBits2;
        // Argument order follows the fields: post data, then eleven callbacks, then itemContent
        // and onPlayerTap, then composer and the four flag ints.
        return VoiceSquareScreenKt.invokeVoiceSquareItem(this.post, this.text, this.count, this.expanded, this.ratio, this.title, this.liked, this.following, this.onLike, this.onComment, this.onShare, this.onFollow, this.onPlay, this.onPause, this.onMore, this.onProfile, this.onReport, this.onDelete, this.onRetry, this.itemContent, this.onPlayerTap, composer, this.changedBits, this.changedBits2, defaultBits, defaultBits2);
    }
}
