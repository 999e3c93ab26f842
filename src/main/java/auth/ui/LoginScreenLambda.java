/*
 * Stores the arguments of one LoginScreen call: a LoginViewModel, five navigation and result
 * callbacks, and two flag words. When invoked, it casts its first argument to a Composer and calls
 * LoginScreen again, then returns Unit.
 */
package auth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel;

import kotlin.Unit;

public final class LoginScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Stored first here, but passed last among the screen arguments, just before the composer.
     */
    public final LoginViewModel viewModel;
    public final kotlin.jvm.functions.Function1 onNavigate;
    public final kotlin.jvm.functions.Function1 onLinkClick;
    public final kotlin.jvm.functions.Function1 onResult;
    public final kotlin.jvm.functions.Function0 onRegisterClick;
    public final kotlin.jvm.functions.Function0 onBackClick;
    public final kotlin.jvm.functions.Function1 onLoggedIn;
    public final int changed;
    public final int defaults;

    /**
     * No argument is checked, so null callbacks or a null view model are stored and forwarded
     * unchanged.
     */
    public LoginScreenLambda(LoginViewModel viewModel, kotlin.jvm.functions.Function1 onNavigate, kotlin.jvm.functions.Function1 onLinkClick, kotlin.jvm.functions.Function1 onResult, kotlin.jvm.functions.Function0 onRegisterClick, kotlin.jvm.functions.Function0 onBackClick, kotlin.jvm.functions.Function1 onLoggedIn, int changed, int defaults) {
        this.viewModel = viewModel;
        this.onNavigate = onNavigate;
        this.onLinkClick = onLinkClick;
        this.onResult = onResult;
        this.onRegisterClick = onRegisterClick;
        this.onBackClick = onBackClick;
        this.onLoggedIn = onLoggedIn;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawForce) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawForce).intValue();
        // The callbacks keep their constructor order and the view model follows them. The low bit
        // of changed is set before updateChangedFlags, and defaults passes unchanged; a changed of
        // 6 becomes updateChangedFlags(7).
        LoginScreenKt.LoginScreen(this.onNavigate, this.onLinkClick, this.onResult, this.onRegisterClick, this.onBackClick, this.onLoggedIn, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
