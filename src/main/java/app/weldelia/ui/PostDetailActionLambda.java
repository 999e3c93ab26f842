/*
 * Turns a WeldeLiaDetailViewModel and a variant into a no-argument action: 0 sends the text
 * comment, 1 deletes the post, and any other value opens the post menu.
 */
package app.weldelia.ui;

import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostDetailActionLambda implements Function0 {
    public final int variant;
    public final WeldeLiaDetailViewModel $viewModel;

    public PostDetailActionLambda(WeldeLiaDetailViewModel viewModel, int variant) {
        this.variant = variant;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$viewModel.sendTextComment();
                return Unit.INSTANCE;
            case 1:
                // The menu is hidden before deletePost is called, so both calls reach the same
                // view model in that order within one invoke.
                WeldeLiaDetailViewModel weldeLiaDetailViewModel = this.$viewModel;
                weldeLiaDetailViewModel.hidePostMenu();
                weldeLiaDetailViewModel.deletePost();
                return Unit.INSTANCE;
            default:
                this.$viewModel.showPostMenu();
                return Unit.INSTANCE;
        }
    }
}
