/*
 * Compose content lambda that draws one of six composables chosen by variant, from up to three
 * objects and two ints captured at construction. Each specialised constructor fixes its variant: 4
 * for the top bar, 0 for the feedback item, 5 for the menu item and 2 for the password dialog. The
 * general constructor takes the variant as its third int, 1 for the help-center screen and 3 for
 * the change-password screen. Variants 1, 3 and 4 force recomposition and return Unit. Variants 0,
 * 2 and 5 pass the flags unchanged and return whatever the called function returns.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import com.ixvera.globalchat.data.model.FeedbackRecord;
import com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.HelpCenterViewModel;

import account.ui.ChangePasswordScreenKt;
import app.ui.browse.CommonTopBarKt;
import invite.MineScreenKt;

public final class ScreenContentRenderer implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * A Function0 for variants 1 to 4, the FeedbackRecord for variant 0, and the second String for
     * variant 5.
     */
    public final Object firstArg;
    /**
     * The changed flags for variants 1, 3 and 4, and a plain int argument for variants 0, 2 and 5.
     */
    public final int firstInt;
    /**
     * A String for variants 0, 4 and 5, and a function for variants 1, 2 and 3.
     */
    public final Object secondArg;
    /**
     * A Function2 for variants 0 and 4, a view model for variants 1 and 3, and a Function0 for
     * variants 2 and 5.
     */
    public final Object thirdArg;
    /**
     * Always passed after the Composer argument. For variants 1, 3 and 4 it follows the updated
     * flags; for the others it fills the flags slot itself.
     */
    public final int secondInt;

    /**
     * Note the argument order: the String goes to secondArg and the Function0 to firstArg.
     */
    public ScreenContentRenderer(String str, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function2 function2, int i, int i2) {
        this.variant = 4;
        this.secondArg = str;
        this.firstArg = function0;
        this.thirdArg = function2;
        this.firstInt = i;
        this.secondInt = i2;
    }

    public ScreenContentRenderer(FeedbackRecord feedbackRecord, int i, String str, kotlin.jvm.functions.Function2 function2, int i2) {
        this.variant = 0;
        this.firstArg = feedbackRecord;
        this.firstInt = i;
        this.secondArg = str;
        this.thirdArg = function2;
        this.secondInt = i2;
    }

    /**
     * For variant 1 the function must be a Function1 and the view model a HelpCenterViewModel. For
     * variant 3 they must be a Function0 and a ChangePasswordViewModel.
     */
    public ScreenContentRenderer(int i, int i2, int i3, ViewModel viewModel, kotlin.jvm.functions.Function0 function0, kotlin.Function function) {
        this.variant = i3;
        this.firstArg = function0;
        this.secondArg = function;
        this.thirdArg = viewModel;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * The two Strings are stored crosswise, but default reads secondArg before firstArg, so
     * showMenuItem receives them in constructor order.
     */
    public ScreenContentRenderer(int i, String str, String str2, kotlin.jvm.functions.Function0 function0, int i2) {
        this.variant = 5;
        this.firstInt = i;
        this.secondArg = str;
        this.firstArg = str2;
        this.thirdArg = function0;
        this.secondInt = i2;
    }

    public ScreenContentRenderer(int i, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function02, int i2) {
        this.variant = 2;
        this.firstInt = i;
        this.firstArg = function0;
        this.secondArg = function1;
        this.thirdArg = function02;
        this.secondInt = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer is only null-checked. secondInt goes through as the flags without
                // bit 1 set, and the callee's result is returned.
                return FeedbackRecordScreenKt.FeedbackRecordItemWithFlags((FeedbackRecord) this.firstArg, this.firstInt, (String) this.secondArg, (kotlin.jvm.functions.Function2) this.thirdArg, composer, this.secondInt);
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Example: firstInt 2 becomes 3 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                HelpCenterScreenKt.HelpCenterScreen((kotlin.jvm.functions.Function0) this.firstArg, (kotlin.jvm.functions.Function1) this.secondArg, (HelpCenterViewModel) this.thirdArg, composer2, updateChangedFlags, this.secondInt);
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                return TeenModeScreenKt.invokeVerifyPasswordDialog(this.firstInt, (kotlin.jvm.functions.Function0) this.firstArg, (kotlin.jvm.functions.Function1) this.secondArg, (kotlin.jvm.functions.Function0) this.thirdArg, composer3, this.secondInt);
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                ChangePasswordScreenKt.ChangePasswordScreen((kotlin.jvm.functions.Function0) this.firstArg, (kotlin.jvm.functions.Function0) this.secondArg, (ChangePasswordViewModel) this.thirdArg, composer4, updateChangedFlags2, this.secondInt);
                return kotlin.Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                CommonTopBarKt.DarkTopBar((String) this.secondArg, (kotlin.jvm.functions.Function0) this.firstArg, (kotlin.jvm.functions.Function2) this.thirdArg, composer5, updateChangedFlags3, this.secondInt);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                return MineScreenKt.showMenuItem(this.firstInt, (String) this.secondArg, (String) this.firstArg, (kotlin.jvm.functions.Function0) this.thirdArg, composer6, this.secondInt);
        }
    }
}
