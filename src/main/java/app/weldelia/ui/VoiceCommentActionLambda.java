/*
 * Replays WeldeLiaDetailScreenKt.showCommentMenuSheet for one VoiceComment, with its language
 * code, an index, four actions and two trailing ints, using the Composer passed to invoke and
 * returning the callee's result.
 */
package app.weldelia.ui;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.data.model.VoiceComment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VoiceCommentActionLambda implements Function2 {
    public final VoiceComment $comment;
    public final String $languageCode;
    public final int $index;
    public final Function0 $onTranslate;
    public final Function0 $onReply;
    public final Function0 $onDelete;
    public final Function0 $onDismiss;
    public final int $changed;
    public final int $default;

    public VoiceCommentActionLambda(VoiceComment comment, String languageCode, int index, Function0 onTranslate, Function0 onReply, Function0 onDelete, Function0 onDismiss, int changed, int defaults) {
        this.$comment = comment;
        this.$languageCode = languageCode;
        this.$index = index;
        this.$onTranslate = onTranslate;
        this.$onReply = onReply;
        this.$onDelete = onDelete;
        this.$onDismiss = onDismiss;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        // obj must be a Composer; arg only needs to be a non-null Number, as its value is never
        // read.
        Composer composer = (Composer) obj;
        ((Number) arg).getClass();
        // Unlike the restart lambdas that set a bit and call updateChangedFlags, $changed and
        // $default are forwarded exactly as captured, after the Composer and in that order.
        return WeldeLiaDetailScreenKt.showCommentMenuSheet(this.$comment, this.$languageCode, this.$index, this.$onTranslate, this.$onReply, this.$onDelete, this.$onDismiss, composer, this.$changed, this.$default);
    }
}
