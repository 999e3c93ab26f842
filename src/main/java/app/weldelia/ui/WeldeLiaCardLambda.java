/*
 * Captures seventeen values, starting with a WeldeLia post, plus three ints, so that invoke can
 * call WeldeLiaScreenKt.WeldeLiaItemWithFlags again with a new Composer. The call's result is
 * returned directly rather than being replaced by Unit.
 */
package app.weldelia.ui;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.data.model.WeldeLia;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs WeldeLiaItemWithFlags for one post card, with its playback, translation and follow
 * state.
 */
public final class WeldeLiaCardLambda implements Function2 {
    public final WeldeLia $post;
    public final int $index;
    public final boolean $playing;
    public final float $progress;
    public final Function0 $onPlay;
    public final Function0 $onLike;
    public final Function0 $onComment;
    public final Function0 $onShare;
    public final Function0 $onMore;
    /**
     * A two-argument callback, unlike the other actions here, which take no argument or, for
     * $onAuthorClick, one.
     */
    public final Function2 $onSeek;
    public final Function1 $onAuthorClick;
    public final boolean $showTranslation;
    public final Function0 $onTranslate;
    public final boolean $translating;
    public final String $translatedText;
    public final boolean $following;
    public final Function0 $onFollow;
    /**
     * $changed and $changed1 are separate flag words passed in that order; swapping them would
     * give each to the wrong parameter.
     */
    public final int $changed;
    public final int $changed1;
    public final int $default;

    /**
     * The constructor parameters match the callee's order exactly, so a new callee parameter has
     * to be added at the same position here, in the fields and in invoke.
     */
    public WeldeLiaCardLambda(WeldeLia post, int index, boolean playing, float progress, Function0 onPlay, Function0 onLike, Function0 onComment, Function0 onShare, Function0 onMore, Function2 onSeek, Function1 onAuthorClick, boolean showTranslation, Function0 onTranslate, boolean translating, String translatedText, boolean following, Function0 onFollow, int changed, int changed1, int defaults) {
        this.$post = post;
        this.$index = index;
        this.$playing = playing;
        this.$progress = progress;
        this.$onPlay = onPlay;
        this.$onLike = onLike;
        this.$onComment = onComment;
        this.$onShare = onShare;
        this.$onMore = onMore;
        this.$onSeek = onSeek;
        this.$onAuthorClick = onAuthorClick;
        this.$showTranslation = showTranslation;
        this.$onTranslate = onTranslate;
        this.$translating = translating;
        this.$translatedText = translatedText;
        this.$following = following;
        this.$onFollow = onFollow;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        ((Number) arg).getClass();
        // The three ints are forwarded untouched after the Composer, with no bit set: $changed,
        // then $changed1, then $default.
        int changed1 = this.$changed1;
        int defaults = this.$default;
        return WeldeLiaScreenKt.WeldeLiaItemWithFlags(this.$post, this.$index, this.$playing, this.$progress, this.$onPlay, this.$onLike, this.$onComment, this.$onShare, this.$onMore, this.$onSeek, this.$onAuthorClick, this.$showTranslation, this.$onTranslate, this.$translating, this.$translatedText, this.$following, this.$onFollow, composer, this.$changed, changed1, defaults);
    }
}
