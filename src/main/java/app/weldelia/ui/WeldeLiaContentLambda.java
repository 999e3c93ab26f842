/*
 * Holds a post, its language code, index and display state, six no-argument actions, two
 * one-argument callbacks, a two-argument seek callback and three ints, for replay through
 * WeldeLiaDetailScreenKt.showWeldeLiaDetailItem with the Composer given to invoke. The callee's
 * result is returned as is.
 */
package app.weldelia.ui;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.data.model.WeldeLia;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs showWeldeLiaDetailItem with the captured post, playback and translation state, and its
 * callbacks.
 */
public final class WeldeLiaContentLambda implements Function2 {
    public final WeldeLia $post;
    public final String $languageCode;
    public final int $index;
    public final boolean $playing;
    public final float $progress;
    /**
     * The order here is showTranslation, translatedText, translating, which differs from
     * WeldeLiaCardLambda, so arguments cannot be copied across between the two classes position by
     * position.
     */
    public final boolean $showTranslation;
    public final String $translatedText;
    public final boolean $translating;
    public final Function0 $onPlay;
    public final Function0 $onLike;
    public final Function0 $onComment;
    public final Function0 $onShare;
    public final Function0 $onMore;
    public final Function0 $onTranslate;
    public final Function1 $onAuthorClick;
    public final Function2 $onSeek;
    /**
     * A one-argument callback, where WeldeLiaCardLambda instead holds a following flag and a
     * no-argument follow action.
     */
    public final Function1 $onFollowChange;
    public final int $changed;
    public final int $changed1;
    public final int $default;

    /**
     * Each parameter goes into the field of the same name, and invoke passes them on in this same
     * order.
     */
    public WeldeLiaContentLambda(WeldeLia post, String languageCode, int index, boolean playing, float progress, boolean showTranslation, String translatedText, boolean translating, Function0 onPlay, Function0 onLike, Function0 onComment, Function0 onShare, Function0 onMore, Function0 onTranslate, Function1 onAuthorClick, Function2 onSeek, Function1 onFollowChange, int changed, int changed1, int defaults) {
        this.$post = post;
        this.$languageCode = languageCode;
        this.$index = index;
        this.$playing = playing;
        this.$progress = progress;
        this.$showTranslation = showTranslation;
        this.$translatedText = translatedText;
        this.$translating = translating;
        this.$onPlay = onPlay;
        this.$onLike = onLike;
        this.$onComment = onComment;
        this.$onShare = onShare;
        this.$onMore = onMore;
        this.$onTranslate = onTranslate;
        this.$onAuthorClick = onAuthorClick;
        this.$onSeek = onSeek;
        this.$onFollowChange = onFollowChange;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        ((Number) arg).getClass();
        // $changed, $changed1 and $default follow the Composer unaltered; no force bit is added,
        // unlike in WeldeLiaDetailLambda.
        int changed1 = this.$changed1;
        int defaults = this.$default;
        return WeldeLiaDetailScreenKt.showWeldeLiaDetailItem(this.$post, this.$languageCode, this.$index, this.$playing, this.$progress, this.$showTranslation, this.$translatedText, this.$translating, this.$onPlay, this.$onLike, this.$onComment, this.$onShare, this.$onMore, this.$onTranslate, this.$onAuthorClick, this.$onSeek, this.$onFollowChange, composer, this.$changed, changed1, defaults);
    }
}
