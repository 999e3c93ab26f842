/*
 * Restart lambda shared by two screens: variant 0 re-runs CommentListScreen and any other variant
 * re-runs ChangePhoneScreen, each with the Composer from invoke. Each constructor fixes the
 * variant: the one taking a String and a CommentListViewModel sets 0, and the one taking a
 * ChangePhoneViewModel sets 1. The fields are typed loosely and cast back in each branch, so the
 * variant and the stored types must agree.
 */
package app.weldelia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import account.ui.ChangePhoneScreenKt;
import com.ixvera.globalchat.feature.account.viewmodel.ChangePhoneViewModel;
import com.ixvera.globalchat.feature.weldelia.viewmodel.CommentListViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final ViewModel $viewModel;
    /**
     * Holds the post id String in variant 0 and a Function0 in variant 1; the casts in invoke rely
     * on that.
     */
    public final Object $postId;
    public final int variant;
    public final Function0 $onPostClick;
    public final int $changed;
    public final int $default;

    public ScreenContentLambda(Function0 onPostClick, Function0 action, ChangePhoneViewModel viewModel, int changed, int defaults) {
        this.variant = 1;
        this.$onPostClick = onPostClick;
        this.$postId = action;
        this.$viewModel = viewModel;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) arg).getClass();
                // The lowest changed bit is set before updateChangedFlags (for example, 8 becomes
                // 9), and $default is passed unchanged.
                CommentListScreenKt.CommentListScreen((String) this.$postId, this.$onPostClick, (CommentListViewModel) this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) arg).getClass();
                ChangePhoneScreenKt.ChangePhoneScreen(this.$onPostClick, (Function0) this.$postId, (ChangePhoneViewModel) this.$viewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
                return Unit.INSTANCE;
        }
    }

    public ScreenContentLambda(String postId, CommentListViewModel viewModel, Function0 onPostClick, int changed, int defaults) {
        this.variant = 0;
        this.$postId = postId;
        this.$viewModel = viewModel;
        this.$onPostClick = onPostClick;
        this.$changed = changed;
        this.$default = defaults;
    }
}
