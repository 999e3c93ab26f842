/*
 * Serves as a Function2 over a Composer and an Integer: invoke casts the first argument, ignores
 * the second's value and forwards the sixteen captured inputs plus three flag words to
 * InteractiveMessageItem in constructor order, returning Unit. Because progress and isPlaying are
 * fixed, one instance shows the same playback state on every invoke.
 */
package app.message.ui;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.data.model.WeldeLia;

/**
 * Re-invokes InteractiveMessageItem with the post, playback state and all callbacks captured
 * at construction.
 */
public final class WeldeLiaContentLambda implements kotlin.jvm.functions.Function2 {
    public final float progress;
    /**
     * onReaction is the only callback taking an argument, as a Function1; the other eight
     * callbacks are Function0.
     */
    public final kotlin.jvm.functions.Function1 onReaction;
    public final int changed;
    /**
     * changed1 is a second flag word passed right after changed; the order changed, changed1,
     * defaults must be kept, since all three are ints and a swap would still compile.
     */
    public final int changed1;
    public final int defaults;
    public final WeldeLia post;
    public final int index;
    public final boolean isPlaying;
    public final boolean isLiked;
    public final kotlin.jvm.functions.Function0 onPlay;
    public final kotlin.jvm.functions.Function0 onLike;
    public final kotlin.jvm.functions.Function0 onComment;
    public final kotlin.jvm.functions.Function0 onShare;
    public final kotlin.jvm.functions.Function0 onAvatarClick;
    public final kotlin.jvm.functions.Function0 onMore;
    public final kotlin.jvm.functions.Function0 onReply;
    public final String text;
    public final boolean highlighted;
    public final kotlin.jvm.functions.Function0 onDismiss;

    /**
     * No argument is checked here; each value, including any handler, is stored and forwarded as
     * given.
     */
    public WeldeLiaContentLambda(WeldeLia post, int index, boolean isPlaying, float progress, boolean isLiked,
            kotlin.jvm.functions.Function0 onPlay, kotlin.jvm.functions.Function0 onLike, kotlin.jvm.functions.Function0 onComment, kotlin.jvm.functions.Function0 onShare, kotlin.jvm.functions.Function0 onAvatarClick, kotlin.jvm.functions.Function0 onMore,
            kotlin.jvm.functions.Function0 onReply, kotlin.jvm.functions.Function1 onReaction, String text, boolean highlighted, kotlin.jvm.functions.Function0 onDismiss, int changed,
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
        kotlin.jvm.functions.Function0 onPlay = this.onPlay;
        kotlin.jvm.functions.Function0 onLike = this.onLike;
        // Arguments follow constructor order exactly; several neighbours share a type (booleans
        // isPlaying and isLiked around float progress, eight Function0 handlers), so a swap would
        // compile yet send clicks to the wrong handler.
        InteractiveMessageScreenKt.InteractiveMessageItem(weldeLia, index, isPlaying, progress, isLiked, onPlay, onLike, this.onComment, this.onShare, this.onAvatarClick, this.onMore, this.onReply, this.onReaction, this.text, this.highlighted, this.onDismiss, composer, this.changed, this.changed1, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
