/*
 * When invoked, runs one of two ProfileViewModel actions on a stored target string and returns
 * Unit.
 */
package app.profile.ui;

import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileActionLambda implements Function0 {
    public final ProfileViewModel viewModel;
    public final String target;
    public final int action;

    public ProfileActionLambda(ProfileViewModel viewModel, String target, int action) {
        this.action = action;
        this.viewModel = viewModel;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Action 0 calls likeUser; every other value, negatives included, calls
        // translateSignature, and both get the same target string.
        switch (action) {
            case 0: {
                String input = this.target;
                viewModel.likeUser(input);
                return Unit.INSTANCE;
            }
            default: {
                String input = this.target;
                viewModel.translateSignature(input);
                return Unit.INSTANCE;
            }
        }
    }
}
