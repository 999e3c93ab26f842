/*
 * Captures what PostMenuBottomSheet is called with (a post, a language code, an index, five menu
 * actions and the changed flags), so that the composable can be called again later with a Composer
 * supplied to invoke. invoke always returns Unit.
 */
package app.weldelia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.data.model.WeldeLia;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for PostMenuBottomSheet. $changed gets its lowest bit set and goes through
 * updateChangedFlags; $default is not passed on, as PostMenuBottomSheet has no default parameters.
 */
public final class PostMenuSheetLambda implements Function2 {
    public final int $changed;
    public final int $index;
    public final Function0 $onTranslate;
    public final Function0 $onShare;
    public final Function0 $onReport;
    public final Function0 $onDelete;
    public final Function0 $onDismiss;
    /**
     * Holds a WeldeLia, which is passed first to PostMenuBottomSheet.
     */
    public final WeldeLia $cardId;
    /**
     * Passed second, directly after the post.
     */
    public final String $languageCode;
    public final int $default;

    public PostMenuSheetLambda(WeldeLia cardId, String languageCode, int index, Function0 onTranslate, Function0 onShare, Function0 onReport, Function0 onDelete, Function0 onDismiss, int changed, int defaults) {
        this.$cardId = cardId;
        this.$languageCode = languageCode;
        this.$index = index;
        this.$onTranslate = onTranslate;
        this.$onShare = onShare;
        this.$onReport = onReport;
        this.$onDelete = onDelete;
        this.$onDismiss = onDismiss;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        ((Number) arg).getClass();
        // For example, $changed = 2 becomes 3 before updateChangedFlags; the flags are recomputed
        // on every invoke and never stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // The five actions are passed in the constructor's order: translate, share, report,
        // delete, dismiss. Reordering them would hand each callee parameter a different action.
        WeldeLiaDetailScreenKt.PostMenuBottomSheet(this.$cardId, this.$languageCode, this.$index, this.$onTranslate, this.$onShare, this.$onReport, this.$onDelete, this.$onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
