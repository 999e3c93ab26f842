/*
 * Captures all twenty-one non-composer arguments of VoiceSquareScreenKt.VoiceSquareItem: a post,
 * seven plain and string values, eleven Function0 callbacks, a Function2 and a Function1, plus
 * four flag words. Each invoke repeats the call with the supplied composer. Nothing is recomputed
 * between calls, so every invoke sees the values fixed at construction, and it returns Unit.
 */
package feature.square.ui;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.data.model.WeldeLia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for VoiceSquareItem. It forwards two changed ints and two default ints
 * exactly as stored, and the changed value supplied at restart is ignored. When parameters are
 * added or reordered, these four ints must stay in this order.
 */
public final class WeldeLiaCardComposable implements Function2 {
    /**
     * Only handed on to VoiceSquareItem; it is never inspected here, so a null post is passed on
     * without a check.
     */
    public final WeldeLia post;
    public final String text;
    public final int count;
    public final boolean expanded;
    public final float ratio;
    public final String title;
    public final boolean liked;
    public final boolean following;
    /**
     * First of eleven Function0 handlers that must stay in the same order as VoiceSquareItem's
     * parameters.
     */
    public final Function0 onLike;
    public final Function0 onComment;
    public final Function0 onShare;
    public final Function0 onFollow;
    public final Function0 onPlay;
    public final Function0 onPause;
    public final Function0 onMore;
    public final Function0 onProfile;
    public final Function0 onReport;
    public final Function0 onDelete;
    public final Function0 onRetry;
    /**
     * Forwarded as it is; it is typed only as Function2, so its argument types are not checked
     * here.
     */
    public final Function2 itemContent;
    public final Function1 onPlayerTap;
    public final int changedBits;
    public final int changedBits2;
    public final int defaultBits;
    public final int defaultBits2;

    /**
     * Takes 25 values in the exact order VoiceSquareItem receives them, without the composer. The
     * eleven handlers share one type, so swapping any two of them still compiles but wires the
     * wrong action.
     */
    public WeldeLiaCardComposable(WeldeLia post, String text, int count, boolean expanded, float ratio, String title, boolean liked, boolean following, Function0 onLike, Function0 onComment, Function0 onShare, Function0 onFollow, Function0 onPlay, Function0 onPause, Function0 onMore, Function0 onProfile, Function0 onReport, Function0 onDelete, Function0 onRetry, Function2 itemContent, Function1 onPlayerTap, int changedBits, int changedBits2, int defaultBits, int defaultBits2) {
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
        // Casting fails with a ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int defaultBits = this.defaultBits;
        int defaultBits2 = this.defaultBits2;
        // The composer goes between onPlayerTap and the four int words, which is the one position
        // that differs from the constructor order.
        VoiceSquareScreenKt.VoiceSquareItem(this.post, this.text, this.count, this.expanded, this.ratio, this.title, this.liked, this.following, this.onLike, this.onComment, this.onShare, this.onFollow, this.onPlay, this.onPause, this.onMore, this.onProfile, this.onReport, this.onDelete, this.onRetry, this.itemContent, this.onPlayerTap, composer, this.changedBits, this.changedBits2, defaultBits, defaultBits2);
        return Unit.INSTANCE;
    }
}
