package auth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel;

import y8.c0_2;

/**
 * Restart callback for LoginScreen; it keeps every parameter so the screen can be redrawn with the
 * same view model and callbacks.
 */
public final class LoginScreenLambda implements l9.p_2 {
    public final LoginViewModel viewModel;
    public final l9.l_2 onNavigate;
    public final l9.l_2 onLinkClick;
    public final l9.l_2 onResult;
    public final l9.a_2 onRegisterClick;
    public final l9.a_2 onBackClick;
    public final l9.l_2 onLoggedIn;
    public final int changed;
    public final int defaults;

    public LoginScreenLambda(LoginViewModel viewModel, l9.l_2 onNavigate, l9.l_2 onLinkClick, l9.l_2 onResult, l9.a_2 onRegisterClick, l9.a_2 onBackClick, l9.l_2 onLoggedIn, int changed, int defaults) {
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
        // Bit 0 of changed is set before updateChangedFlags; defaults passes through unchanged, so
        // the same parameters count as omitted on every restart.
        LoginScreenKt.LoginScreen(this.viewModel, this.onNavigate, this.onLinkClick, this.onResult, this.onRegisterClick, this.onBackClick, this.onLoggedIn, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return c0_2.a;
    }
}
