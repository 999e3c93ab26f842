/*
 * Lets one of two account-settings screens be called again later as a function that takes a
 * Composer and an Integer. The constructor stores two callbacks, a view model and two flag ints.
 * invoke picks the screen by tag: 0 gives the cancel-account screen, and any other value gives the
 * feedback screen.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import com.ixvera.globalchat.feature.settings.viewmodel.CancelAccountViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.FeedbackViewModel;

public final class AccountScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int tag;
    public final kotlin.jvm.functions.Function0 callback0;
    public final kotlin.jvm.functions.Function0 callback1;
    public final int changedFlags0;
    public final int changedFlags1;
    /**
     * Held as the base ViewModel type and cast inside invoke, so its runtime type must match tag.
     * It must be a CancelAccountViewModel for tag 0 and a FeedbackViewModel for any other tag, or
     * invoke throws ClassCastException.
     */
    public final ViewModel viewModel;

    public AccountScreenLambda(kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, ViewModel viewModel, int i, int j, int k) {
        this.tag = k;
        this.callback0 = function0;
        this.callback1 = function02;
        this.viewModel = viewModel;
        this.changedFlags0 = i;
        this.changedFlags1 = j;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        if (this.tag != 0) {
            Composer composer1 = (Composer) param1;
            int i = this.changedFlags0;
            ((Integer) param2).intValue();
            // Bit 0 of changedFlags0 is set before the value goes through updateChangedFlags,
            // while changedFlags1 is passed on as stored. For example, changedFlags0 6 becomes 7
            // before the update, and 7 stays 7.
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(i | 1);
            FeedbackScreenKt.FeedbackScreen(this.callback0, this.callback1, (FeedbackViewModel) this.viewModel, composer1, updatedChanged, this.changedFlags1);
            return kotlin.Unit.INSTANCE;
        } else {
            Composer composer2 = (Composer) param1;
            ((Integer) param2).intValue();
            int updatedI = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags0 | 1);
            CancelAccountScreenKt.CancelAccountScreen(this.callback0, this.callback1, (CancelAccountViewModel) this.viewModel, composer2, updatedI, this.changedFlags1);
            return kotlin.Unit.INSTANCE;
        }
    }
}
