/*
 * Holds the arguments of one EditProfileScreen call, namely a view model, back and avatar
 * callbacks and an enabled flag, and replays that call with the current composer whenever invoke
 * runs.
 */
package editprofile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileViewModel;

import kotlin.Unit;

public final class EditProfileScreenContent implements Function2 {
    public final EditProfileViewModel viewModel;
    public final Function0 onBack;
    public final Function0 onAvatarClick;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public EditProfileScreenContent(EditProfileViewModel viewModel, Function0 onBack, Function0 onAvatarClick, boolean enabled, int changedFlags, int defaultFlags) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onAvatarClick = onAvatarClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlagsToken) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlagsToken).intValue();
        // Sets bit 0 of changedFlags before updateChangedFlags, so 6 becomes 7 and 7 stays 7;
        // defaultFlags passes unchanged, and the second invoke argument is dropped after unboxing.
        EditProfileScreenKt.EditProfileScreen(this.viewModel, this.onBack, this.onAvatarClick, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
