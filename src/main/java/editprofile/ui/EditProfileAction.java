/*
 * Turns one of two EditProfileViewModel calls into a no-argument callback, chosen by the int given
 * at construction.
 */
package editprofile.ui;

import kotlin.jvm.functions.Function0;

import com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileViewModel;

import kotlin.Unit;

public final class EditProfileAction implements Function0 {
    // 0: refresh user details, otherwise: show the system avatar dialog
    public final int kind;
    public final EditProfileViewModel viewModel;

    public EditProfileAction(EditProfileViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, negatives included, reaches the avatar dialog branch; both
        // branches return Unit.INSTANCE as the Function0 result.
        switch (this.kind) {
            case 0:
                this.viewModel.refreshUserDetails();
                return Unit.INSTANCE;
            default:
                this.viewModel.showSystemAvatarDialog();
                return Unit.INSTANCE;
        }
    }
}
