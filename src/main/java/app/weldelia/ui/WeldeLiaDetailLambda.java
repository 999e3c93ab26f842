/*
 * Keeps the arguments of one WeldeLiaDetailScreen call (a post id, a boolean, a view model, three
 * one-argument callbacks and a no-argument one), so the screen can be recomposed from invoke with
 * a fresh Composer. invoke returns Unit.
 */
package app.weldelia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for WeldeLiaDetailScreen. $changed gets its lowest bit set and goes through
 * updateChangedFlags, while $default is forwarded unchanged.
 */
public final class WeldeLiaDetailLambda implements Function2 {
    public final WeldeLiaDetailViewModel $viewModel;
    /**
     * This is a boolean, passed second to WeldeLiaDetailScreen.
     */
    public final boolean $authorId;
    public final Function1 $handler;
    public final Function0 $onReply;
    public final int $changed;
    public final int $default;
    public final Function1 $onLike;
    public final Function1 $onMore;
    public final String $postId;

    /**
     * The constructor takes the view model third, but invoke passes it after all four callbacks,
     * just before the Composer.
     */
    public WeldeLiaDetailLambda(String postId, boolean authorId, WeldeLiaDetailViewModel viewModel, Function1 onLike, Function1 handler, Function1 onMore, Function0 onReply, int changed, int defaults) {
        this.$postId = postId;
        this.$authorId = authorId;
        this.$viewModel = viewModel;
        this.$onLike = onLike;
        this.$handler = handler;
        this.$onMore = onMore;
        this.$onReply = onReply;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        ((Number) arg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // The callbacks go in the order $onLike, $handler, $onMore, $onReply; since three of them
        // share the Function1 type, a swap would still compile but would change which parameter
        // each fills.
        WeldeLiaDetailScreenKt.WeldeLiaDetailScreen(this.$postId, this.$authorId, this.$onLike, this.$handler, this.$onMore, this.$onReply, this.$viewModel, composer, updateChangedFlags, this.$default);
        return Unit.INSTANCE;
    }
}
