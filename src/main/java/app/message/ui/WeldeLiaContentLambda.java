package app.message.ui;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.data.model.WeldeLia;

/**
 * Re-invokes updateInteractiveMessageItem with the post, playback state and all callbacks captured
 * at construction.
 */
public final class WeldeLiaContentLambda implements l9.p_2 {
    public final float progress;
    public final l9.l_2 onReaction;
    public final int changed;
    public final int changed1;
    public final int defaults;
    public final WeldeLia post;
    public final int index;
    public final boolean isPlaying;
    public final boolean isLiked;
    public final l9.a_2 onPlay;
    public final l9.a_2 onLike;
    public final l9.a_2 onComment;
    public final l9.a_2 onShare;
    public final l9.a_2 onAvatarClick;
    public final l9.a_2 onMore;
    public final l9.a_2 onReply;
    public final String text;
    public final boolean highlighted;
    public final l9.a_2 onDismiss;

    /**
     * Fields are final, so a new progress, isPlaying or isLiked value needs a new instance. Keep
     * the constructor order aligned with the call order when adding a parameter.
     */
    public WeldeLiaContentLambda(WeldeLia post, int index, boolean isPlaying, float progress, boolean isLiked,
            l9.a_2 onPlay, l9.a_2 onLike, l9.a_2 onComment, l9.a_2 onShare, l9.a_2 onAvatarClick, l9.a_2 onMore,
            l9.a_2 onReply, l9.l_2 onReaction, String text, boolean highlighted, l9.a_2 onDismiss, int changed,
            int changed1, int defaults) {
        this.post = post;
        this.index = index;
        this.isPlaying = isPlaying;
        this.progress = progress;
        this.isLiked = isLiked;
        this.onPlay = onPlay;
        this.onLike = onLike;
        this.onComment = onComment;
        this.onShare = onShare;
        this.onAvatarClick = onAvatarClick;
        this.onMore = onMore;
        this.onReply = onReply;
        this.onReaction = onReaction;
        this.text = text;
        this.highlighted = highlighted;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        ((Integer) changedFlags).intValue();
        WeldeLia weldeLia = this.post;
        int index = this.index;
        boolean isPlaying = this.isPlaying;
        float progress = this.progress;
        boolean isLiked = this.isLiked;
        l9.a_2 onPlay = this.onPlay;
        l9.a_2 onLike = this.onLike;
        // changed and changed1 follow the composer in that order, then defaults, all as stored.
        // Unlike the screen-level lambdas, no bit is set here.
        return InteractiveMessageScreenKt.updateInteractiveMessageItem(weldeLia, index, isPlaying, progress, isLiked, onPlay, onLike, this.onComment, this.onShare, this.onAvatarClick, this.onMore, this.onReply, this.onReaction, this.text, this.highlighted, this.onDismiss, composer, this.changed, this.changed1, this.defaults);
    }
}
