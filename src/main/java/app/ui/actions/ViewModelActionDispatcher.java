/*
 * Function0 that calls one no-argument method on a stored view model, chosen by variant. The
 * choices are: refresh feedback records, dismiss the withdraw-fail dialog, close an agreement,
 * cancel recording, hide a gift panel, hide an avatar dialog, or, for 6 and any other value, clear
 * update info. Every branch then returns kotlin.Unit.INSTANCE.
 */
package app.ui.actions;

import androidx.lifecycle.ViewModel;

import com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileViewModel;
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel;
import com.ixvera.globalchat.feature.home.viewmodel.NewHomeViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.FeedbackRecordViewModel;
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel;
import com.ixvera.globalchat.feature.wallet.viewmodel.DomesticPointsMallViewModel;
import com.ixvera.globalchat.feature.wallet.viewmodel.MyGoldViewModel;

public final class ViewModelActionDispatcher implements kotlin.jvm.functions.Function0 {
    public final int variant;
    /**
     * Its runtime class must match the variant, because invoke casts it. For example, variant 3
     * needs a HomeTabViewModel, and any other class throws ClassCastException.
     */
    public final ViewModel viewModel;

    public ViewModelActionDispatcher(ViewModel viewModel, int i) {
        this.variant = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Each case performs exactly one call. An exception from the view model method
            // propagates out of invoke.
            case 0:
                ((FeedbackRecordViewModel) this.viewModel).refreshFeedbackRecords();
                return kotlin.Unit.INSTANCE;
            case 1:
                ((DomesticPointsMallViewModel) this.viewModel).dismissWithdrawFailDialog();
                return kotlin.Unit.INSTANCE;
            case 2:
                ((MyGoldViewModel) this.viewModel).closeAgreement();
                return kotlin.Unit.INSTANCE;
            case 3:
                ((HomeTabViewModel) this.viewModel).cancelRecording();
                return kotlin.Unit.INSTANCE;
            case 4:
                ((VoiceSquareViewModel) this.viewModel).hideGiftPanel();
                return kotlin.Unit.INSTANCE;
            case 5:
                ((EditProfileViewModel) this.viewModel).hideSystemAvatarDialog();
                return kotlin.Unit.INSTANCE;
            // Catches every value outside 0 to 5, including negatives. An out-of-range variant is
            // therefore cast to NewHomeViewModel.
            default:
                ((NewHomeViewModel) this.viewModel).clearUpdateInfo();
                return kotlin.Unit.INSTANCE;
        }
    }
}
