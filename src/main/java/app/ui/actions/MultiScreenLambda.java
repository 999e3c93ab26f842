/*
 * Wraps one of three composables as a function of a Composer and an Integer: a blacklist item for
 * tag 0, a certification review screen for tag 1 and a change-password-by-phone screen for tag 2.
 * Each constructor fixes the tag and places its arguments in first, second and callback in its own
 * layout, and invoke casts them back by tag. Tags 1 and 2 rerun a screen with updated flags and
 * return kotlin.Unit.INSTANCE, while tag 0 returns the item call's own result.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import account.ui.ChangePasswordByPhoneScreenKt;

import com.ixvera.globalchat.data.model.BlackListUser;
import com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordByPhoneViewModel;
import com.ixvera.globalchat.feature.certification.ui.CertificationReviewScreenKt;
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel;

public final class MultiScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int tag;
    public final Object first;
    public final kotlin.jvm.functions.Function0 callback;
    public final Object second;
    public final int flags;
    public final int changedFlags;

    /**
     * Tag 0 keeps the user in first and the two callbacks in callback and second.
     */
    public MultiScreenLambda(BlackListUser blackListUser, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int flags, int changedFlags) {
        this.tag = 0;
        this.first = blackListUser;
        this.callback = function0;
        this.second = function02;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Tag 1 keeps the step string in first and the view model in second.
     */
    public MultiScreenLambda(String step, CertificationViewModel viewModel, kotlin.jvm.functions.Function0 onResetApply, int flags, int changedFlags) {
        this.tag = 1;
        this.first = step;
        this.second = viewModel;
        this.callback = onResetApply;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Tag 2 reverses the layout of tag 1: the view model goes in first and the second callback
     * goes in second.
     */
    public MultiScreenLambda(kotlin.jvm.functions.Function0 onSubmit, kotlin.jvm.functions.Function0 onCountryCodePicked, ChangePasswordByPhoneViewModel viewModel, int flags, int repeatedFlags) {
        this.tag = 2;
        this.callback = onSubmit;
        this.second = onCountryCodePicked;
        this.first = viewModel;
        this.flags = flags;
        this.changedFlags = repeatedFlags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (this.tag) {
            case 0:
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                int flags = this.flags;
                int changedFlags = this.changedFlags;
                // flags and changedFlags pass through without updateChangedFlags, and here flags
                // comes before the composer instead of after it.
                return BlackListScreenKt.blackListItemWithFlags((BlackListUser) this.first, this.callback, (kotlin.jvm.functions.Function0) this.second, flags, composer, changedFlags);
            case 1:
                Composer detailComposer = (Composer) param1;
                ((Integer) param2).intValue();
                // Bit 0 of flags is set before updateChangedFlags, and changedFlags reaches the
                // screen as stored. For example, flags 8 becomes 9 before the update.
                int changedFlagsApplied = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CertificationReviewScreenKt.CertificationReviewScreen((String) this.first, (CertificationViewModel) this.second, this.callback, detailComposer, changedFlagsApplied, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            // Only the tag 2 constructor targets this branch, but any tag other than 0 and 1 would
            // reach it.
            default:
                Composer form = (Composer) param1;
                ((Integer) param2).intValue();
                int lambdaFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChangePasswordByPhoneScreenKt.ChangePasswordByPhoneScreen(this.callback, (kotlin.jvm.functions.Function0) this.second, (ChangePasswordByPhoneViewModel) this.first, form, lambdaFlags, this.changedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
