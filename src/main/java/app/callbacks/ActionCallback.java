package app.callbacks;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.ixvera.globalchat.data.model.FeedbackType;
import com.ixvera.globalchat.data.model.HomeUser;
import com.ixvera.globalchat.data.model.ReportType;
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel;
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel;
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.FeedbackViewModel;
import com.ixvera.globalchat.feature.wallet.viewmodel.DomesticPointsMallViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// One class for several click actions; "action" selects which captured call runs.
public final class ActionCallback implements Function0 {
    /**
     * Selects the branch in invoke. Any value other than 0 to 6 runs the last branch, which calls
     * receiver as a Function1 with the user's id.
     */
    public final int action;
    public final Object receiver;
    public final Object argument;

    /**
     * receiver and argument must have the types the chosen branch casts them to, or invoke throws
     * ClassCastException.
     */
    public ActionCallback(int action, Object receiver, Object argument) {
        this.action = action;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // The receiver callback gets only the report type's id, not the ReportType object.
                String id = ((ReportType) this.argument).getId();
                ((Function1) this.receiver).invoke(id);
                return Unit.INSTANCE;
            case 1:
                ((FeedbackViewModel) this.receiver).selectFeedbackType(((FeedbackType) this.argument).getId());
                return Unit.INSTANCE;
            case 2:
                ((CertificationViewModel) this.receiver).submitManualCertification((Function0) this.argument);
                return Unit.INSTANCE;
            // The withdraw dialog is dismissed first, so it is already gone when the argument
            // callback runs.
            case 3:
                ((DomesticPointsMallViewModel) this.receiver).dismissWithdrawSuccessDialog();
                ((Function0) this.argument).invoke();
                return Unit.INSTANCE;
            // Any link in the back-stack chain may be null, for example when there is no previous
            // entry. The refresh flag is then skipped, but the argument callback still runs.
            case 4:
                NavController navController = (NavController) this.receiver;
                if (navController != null) {
                    NavBackStackEntry previousBackStackEntry = navController.getPreviousBackStackEntry();
                    if (previousBackStackEntry != null) {
                        SavedStateHandle savedStateHandle = previousBackStackEntry.getSavedStateHandle();
                        if (savedStateHandle != null) {
                            // Tells the previous screen to reload the wallet.
                            savedStateHandle.set("refresh_wallet", Boolean.TRUE);
                        }
                    }
                }
                ((Function0) this.argument).invoke();
                return Unit.INSTANCE;
            case 5:
                ((HomeTabViewModel) this.receiver).toggleVoicePlayback(((HomeUser) this.argument).getVoice());
                return Unit.INSTANCE;
            case 6:
                ((ProfileViewModel) this.receiver).dislikeUser((String) this.argument);
                return Unit.INSTANCE;
            default:
                ((Function1) this.receiver).invoke(((HomeUser) this.argument).getId());
                return Unit.INSTANCE;
        }
    }
}
