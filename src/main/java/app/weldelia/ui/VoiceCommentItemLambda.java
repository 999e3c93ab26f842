/*
 * Replays CommentListScreenKt.updateCommentItem for one VoiceComment with its index, playing flag,
 * progress, translation flag and two actions, adding the Composer from invoke and a changed int;
 * the callee's result is returned.
 */
package app.weldelia.ui;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.data.model.VoiceComment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VoiceCommentItemLambda implements Function2 {
    public final VoiceComment $comment;
    public final int $index;
    public final boolean $playing;
    public final float $progress;
    public final boolean $showTranslation;
    public final Function0 $onPlay;
    public final Function0 $onMore;
    public final int $changed;

    public VoiceCommentItemLambda(VoiceComment comment, int index, boolean playing, float progress, boolean showTranslation, Function0 onPlay, Function0 onMore, int changed) {
        this.$comment = comment;
        this.$index = index;
        this.$playing = playing;
        this.$progress = progress;
        this.$showTranslation = showTranslation;
        this.$onPlay = onPlay;
        this.$onMore = onMore;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        // A null arg fails at getClass before the callee runs.
        Composer composer = (Composer) obj;
        ((Number) arg).getClass();
        // Every captured value is passed in constructor order, with the Composer inserted just
        // before $changed, which is forwarded without change.
        return CommentListScreenKt.updateCommentItem(this.$comment, this.$index, this.$playing, this.$progress, this.$showTranslation, this.$onPlay, this.$onMore, composer, this.$changed);
    }
}
