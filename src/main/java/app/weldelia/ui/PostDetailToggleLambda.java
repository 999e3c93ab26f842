/*
 * A no-argument action bound to a WeldeLiaDetailViewModel that makes one view-model call, picked
 * by variant, and then returns Unit.
 */
package app.weldelia.ui;

import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostDetailToggleLambda implements Function0 {
    public final int variant;
    public final WeldeLiaDetailViewModel $viewModel;

    public PostDetailToggleLambda(WeldeLiaDetailViewModel viewModel, int variant) {
        this.variant = variant;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // 0 hides the comment menu, 1 hides the share view, and every other value, such as 2,
        // toggles the like.
        switch (this.variant) {
            case 0:
                this.$viewModel.hideCommentMenu();
                return Unit.INSTANCE;
            case 1:
                this.$viewModel.hideWeldeLiaShare();
                return Unit.INSTANCE;
            default:
                this.$viewModel.toggleLike();
                return Unit.INSTANCE;
        }
    }
}
