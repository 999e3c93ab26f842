package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import auth.ui.LoginScreenKt;

import com.ixvera.globalchat.feature.settings.viewmodel.FeedbackRecordViewModel;

/**
 * Three composables share this class. Tag 0 always comes from the view-model constructor; the
 * other constructor takes its tag from the caller.
 */
public final class FeedbackRecordLambda implements l9.p_2 {
    public final int tag;
    public final int stateBits;
    public final l9.a_2 callback;
    public final int flags;
    public final Object param;

    public FeedbackRecordLambda(l9.a_2 onNavigateToFeedbackRecord, FeedbackRecordViewModel viewModel, int changedFlag, int changedFlagsLocal) {
        this.tag = 0;
        this.callback = onNavigateToFeedbackRecord;
        this.param = viewModel;
        this.stateBits = changedFlag;
        this.flags = changedFlagsLocal;
    }

    /**
     * param holds a y8.f_2 and is cast by tag. Tag 1 needs an l9.l_2 and any other tag needs an
     * l9.a_2, so tag 0 must not come through here.
     */
    public FeedbackRecordLambda(int changed, l9.a_2 onPrivacyPolicyClick, y8.f_2 fun2, int changedFlags, int tag) {
        this.tag = tag;
        this.stateBits = changed;
        this.callback = onPrivacyPolicyClick;
        this.param = fun2;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (this.tag) {
            case 0:
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                // Only this branch sets the lowest bit through updateChangedFlags. stateBits is
                // the value updated, and flags goes through as is.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.stateBits | 1);
                FeedbackRecordScreenKt.FeedbackRecordScreen(this.callback, (FeedbackRecordViewModel) this.param, composer, changedFlags, this.flags);
                return y8.c0_2.a;
            case 1:
                Composer dialogComposer = (Composer) param1;
                ((Integer) param2).intValue();
                // The dialog and privacy branches pass stateBits and flags unchanged. They return
                // the callee's result rather than y8.c0_2.a.
                int tagLocal = this.stateBits;
                l9.l_2 input = (l9.l_2) this.param;
                int flagsLocal = this.flags;
                return TeenModeScreenKt.invokeSetPasswordDialog(tagLocal, this.callback, input, dialogComposer, flagsLocal);
            default:
                Composer currentComposer = (Composer) param1;
                ((Integer) param2).intValue();
                int privacyPolicyFlag = this.stateBits;
                int changedFlagsPlaceholder = this.flags;
                return LoginScreenKt.updatePrivacyDialogIntroText(privacyPolicyFlag, this.callback, (l9.a_2) this.param, currentComposer, changedFlagsPlaceholder);
        }
    }
}
