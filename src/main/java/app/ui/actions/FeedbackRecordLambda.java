/*
 * Wraps one of three composable calls as a function of a Composer and an Integer. Tag 0 gives the
 * feedback record screen, tag 1 a set-password dialog, and any other tag a privacy dialog. Every
 * branch uses the two int fields and the callback, while param holds a view model or a second
 * callback that invoke casts according to tag.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import auth.ui.LoginScreenKt;

import com.ixvera.globalchat.feature.settings.viewmodel.FeedbackRecordViewModel;

public final class FeedbackRecordLambda implements kotlin.jvm.functions.Function2 {
    public final int tag;
    public final int stateBits;
    public final kotlin.jvm.functions.Function0 callback;
    public final int flags;
    public final Object param;

    /**
     * Tag 0 keeps the view model in param. Its first flag later gets bit 0 set and passes through
     * updateChangedFlags, while the second flag goes through as stored.
     */
    public FeedbackRecordLambda(kotlin.jvm.functions.Function0 onNavigateToFeedbackRecord, FeedbackRecordViewModel viewModel, int changedFlag, int changedFlagsLocal) {
        this.tag = 0;
        this.callback = onNavigateToFeedbackRecord;
        this.param = viewModel;
        this.stateBits = changedFlag;
        this.flags = changedFlagsLocal;
    }

    /**
     * param holds a kotlin.Function and is cast by tag. Tag 1 needs an kotlin.jvm.functions.Function1 and any other tag needs an
     * kotlin.jvm.functions.Function0, so tag 0 must not come through here.
     */
    public FeedbackRecordLambda(int changed, kotlin.jvm.functions.Function0 onPrivacyPolicyClick, kotlin.Function fun2, int changedFlags, int tag) {
        this.tag = tag;
        this.stateBits = changed;
        this.callback = onPrivacyPolicyClick;
        this.param = fun2;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // Tag is read only here, so a mismatch between tag and what param holds shows up as a
        // ClassCastException when invoke runs, not when the object is built.
        switch (this.tag) {
            case 0:
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                // For example, stateBits 4 becomes 5 before updateChangedFlags, and 5 stays 5.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.stateBits | 1);
                FeedbackRecordScreenKt.FeedbackRecordScreen(this.callback, (FeedbackRecordViewModel) this.param, composer, changedFlags, this.flags);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer dialogComposer = (Composer) param1;
                ((Integer) param2).intValue();
                // The dialog and privacy branches pass stateBits and flags unchanged. They return
                // the callee's result rather than kotlin.Unit.INSTANCE.
                int tagLocal = this.stateBits;
                kotlin.jvm.functions.Function1 input = (kotlin.jvm.functions.Function1) this.param;
                int flagsLocal = this.flags;
                return TeenModeScreenKt.invokeSetPasswordDialog(tagLocal, this.callback, input, dialogComposer, flagsLocal);
            default:
                // Any tag other than 0 and 1, including negative values, arrives in this branch.
                Composer currentComposer = (Composer) param1;
                ((Integer) param2).intValue();
                int privacyPolicyFlag = this.stateBits;
                int changedFlagsPlaceholder = this.flags;
                return LoginScreenKt.updatePrivacyDialogIntroText(privacyPolicyFlag, this.callback, (kotlin.jvm.functions.Function0) this.param, currentComposer, changedFlagsPlaceholder);
        }
    }
}
