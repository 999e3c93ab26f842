package auth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.auth.viewmodel.RegisterViewModel;
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel;

import app.profile.ui.ProfileScreenKt;
import y8.c0_2;

/**
 * One class serves both screens; the constructor chosen fixes variant, and the Object and y8.f_2
 * fields hold different types in each.
 */
public final class RegisterProfileLambda implements l9.p_2 {
    // 0 restarts RegisterScreen, anything else restarts ProfileScreen
    public final int variant;
    public final String title;
    public final Object dependency;
    public final l9.a_2 onBack;
    public final l9.l_2 onNavigate;
    public final l9.a_2 onAction;
    public final y8.f_2 extraHandler;
    public final Object extraArg;
    public final int changed;
    public final int defaults;

    /**
     * For RegisterScreen: dependency is the view model, while extraHandler and extraArg are both
     * l9.a_2 callbacks.
     */
    public RegisterProfileLambda(String title, RegisterViewModel dependency, l9.a_2 onBack, l9.l_2 onNavigate, l9.a_2 onAction, l9.a_2 extraHandler, l9.a_2 extraArg, int changed, int defaults) {
        this.variant = 0;
        this.title = title;
        this.dependency = dependency;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
        this.onAction = onAction;
        this.extraHandler = extraHandler;
        this.extraArg = extraArg;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * For ProfileScreen: dependency is an l9.p_2, extraHandler an l9.q_2 and extraArg the view
     * model; parameter order follows the ProfileScreen call.
     */
    public RegisterProfileLambda(String title, l9.a_2 onBack, l9.p_2 dependency, l9.q_2 extraHandler, l9.l_2 onNavigate, l9.a_2 onAction, ProfileViewModel extraArg, int changed, int defaults) {
        this.variant = 1;
        this.title = title;
        this.onBack = onBack;
        this.dependency = dependency;
        this.extraHandler = extraHandler;
        this.onNavigate = onNavigate;
        this.onAction = onAction;
        this.extraArg = extraArg;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawForce) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) rawComposer;
                    ((Integer) rawForce).intValue();
                    RegisterScreenKt.RegisterScreen(this.title, (RegisterViewModel) this.dependency, this.onBack, this.onNavigate, this.onAction, (l9.a_2) this.extraHandler, (l9.a_2) this.extraArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                    return c0_2.a;
                }
            default:
                {
                    Composer composer = (Composer) rawComposer;
                    ((Integer) rawForce).intValue();
                    // The argument order here differs from the field order: onBack comes second
                    // and the view model last.
                    ProfileScreenKt.ProfileScreen(this.title, this.onBack, (l9.p_2) this.dependency, (l9.q_2) this.extraHandler, this.onNavigate, this.onAction, (ProfileViewModel) this.extraArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                    return c0_2.a;
                }
        }
    }
}
