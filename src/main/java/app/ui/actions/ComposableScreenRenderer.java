/*
 * Compose content lambda that restarts one of three screens: variant 0 a blacklist screen, variant
 * 1 a certification review screen, and any other value a pay-password screen. Every call ORs 1
 * into firstInt before updateChangedFlags and passes secondInt unchanged after it. The String
 * constructor fixes variant 1. The other constructor takes the variant as its third int and must
 * receive a view model whose class matches that variant, because invoke casts it.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import account.ui.ChangePayPasswordScreenKt;

import com.ixvera.globalchat.feature.account.viewmodel.ChangePayPasswordViewModel;
import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationReviewScreenKt;
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.BlackListViewModel;

public final class ComposableScreenRenderer implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Object subject;
    /**
     * Passed as the first callback to the blacklist and pay-password screens, and as the last
     * callback to the review screen.
     */
    public final kotlin.jvm.functions.Function0 action;
    /**
     * Cast in invoke to BlackListViewModel, DomesticCertificationViewModel or
     * ChangePayPasswordViewModel according to variant. A mismatched type throws
     * ClassCastException.
     */
    public final ViewModel viewModel;
    public final int firstInt;
    public final int secondInt;

    public ComposableScreenRenderer(String str, DomesticCertificationViewModel domesticCertificationViewModel, kotlin.jvm.functions.Function0 function0, int i, int i2) {
        this.variant = 1;
        this.subject = str;
        this.viewModel = domesticCertificationViewModel;
        this.action = function0;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * subject holds the second function. Variant 0 reads it as kotlin.jvm.functions.Function1 and the other variants read
     * it as kotlin.jvm.functions.Function0, so the function passed must match the variant.
     */
    public ComposableScreenRenderer(int i, int i2, int i3, ViewModel viewModel, kotlin.jvm.functions.Function0 function0, kotlin.Function function) {
        this.variant = i3;
        this.action = function0;
        this.subject = function;
        this.viewModel = viewModel;
        this.firstInt = i;
        this.secondInt = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Example: firstInt 4 becomes 5 before updateChangedFlags. secondInt follows it
                // untouched as the next argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                BlackListScreenKt.BlackListScreen(this.action, (kotlin.jvm.functions.Function1) this.subject, (BlackListViewModel) this.viewModel, composer, updateChangedFlags, this.secondInt);
                return kotlin.Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                // The Composer cast is written inline here rather than stored in a local. The flag
                // handling is the same as in the other two branches.
                DomesticCertificationReviewScreenKt.DomesticCertificationReviewScreen((String) this.subject, (DomesticCertificationViewModel) this.viewModel, this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                ChangePayPasswordScreenKt.ChangePayPasswordScreen(this.action, (kotlin.jvm.functions.Function0) this.subject, (ChangePayPasswordViewModel) this.viewModel, composer2, updateChangedFlags2, this.secondInt);
                return kotlin.Unit.INSTANCE;
        }
    }
}
