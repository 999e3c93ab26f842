package auth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.auth.viewmodel.RegisterViewModel;
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel;

import app.profile.ui.ProfileScreenKt;
import kotlin.Unit;

/**
 * One class serves both screens; the constructor chosen fixes variant, and the Object and kotlin.Function
 * fields hold different types in each.
 */
public final class RegisterProfileLambda implements kotlin.jvm.functions.Function2 {
    // 0 restarts RegisterScreen, anything else restarts ProfileScreen
    public final int variant;
    public final String title;
    public final Object dependency;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function1 onNavigate;
    public final kotlin.jvm.functions.Function0 onAction;
    public final kotlin.Function extraHandler;
    public final Object extraArg;
    public final int changed;
    public final int defaults;

    /**
     * For RegisterScreen: dependency is the view model, while extraHandler and extraArg are both
     * kotlin.jvm.functions.Function0 callbacks.
     */
    public RegisterProfileLambda(String title, RegisterViewModel dependency, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onNavigate, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function0 extraHandler, kotlin.jvm.functions.Function0 extraArg, int changed, int defaults) {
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
     * For ProfileScreen: dependency is an kotlin.jvm.functions.Function2, extraHandler an kotlin.jvm.functions.Function3 and extraArg the view
     * model; parameter order follows the ProfileScreen call.
     */
    public RegisterProfileLambda(String title, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function2 dependency, kotlin.jvm.functions.Function3 extraHandler, kotlin.jvm.functions.Function1 onNavigate, kotlin.jvm.functions.Function0 onAction, ProfileViewModel extraArg, int changed, int defaults) {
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
                    RegisterScreenKt.RegisterScreen(this.title, (RegisterViewModel) this.dependency, this.onBack, this.onNavigate, this.onAction, (kotlin.jvm.functions.Function0) this.extraHandler, (kotlin.jvm.functions.Function0) this.extraArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) rawComposer;
                    ((Integer) rawForce).intValue();
                    // The argument order here differs from the field order: onBack comes second
                    // and the view model last; the recharge and block callbacks keep their defaults (bits 128, 256).
                    ProfileScreenKt.ProfileScreen(this.title, this.onBack, (kotlin.jvm.functions.Function2) this.dependency, (kotlin.jvm.functions.Function3) this.extraHandler, this.onNavigate, this.onAction, (ProfileViewModel) this.extraArg, null, null, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults | 128 | 256);
                    return Unit.INSTANCE;
                }
        }
    }
}
