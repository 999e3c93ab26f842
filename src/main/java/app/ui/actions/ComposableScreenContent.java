package app.ui.actions;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.wallet.ui.WalletDialogsKt;
import auth.ui.SocialLoginButtonsKt;
import signin.ui.SignInScreenKt;

import com.ixvera.globalchat.data.model.PointsMallItem;
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.InfoSettingsViewModel;
import com.ixvera.globalchat.feature.signin.viewmodel.SignInViewModel;
import com.ixvera.globalchat.feature.wallet.ui.DomesticPointsMallScreenKt;

/**
 * Two-argument composable content chosen by variant. The types of subject and handler, and the
 * meaning of firstValue and secondValue, differ per variant.
 */
public final class ComposableScreenContent implements l9.p_2 {
    public final int variant;
    public final Object subject;
    public final Object handler;
    public final int firstValue;
    public final int secondValue;

    public ComposableScreenContent(int i, int i2, int i3, Object obj, l9.a_2 function0) {
        this.variant = i3;
        this.subject = obj;
        this.firstValue = i;
        this.handler = function0;
        this.secondValue = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0: {
                num.intValue();
                // Variants 0 and 1 set bit 0 of firstValue before updateChangedFlags so the call
                // is forced to recompose; secondValue is passed unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.firstValue | 1);
                InfoSettingsScreenKt.InfoSettingsScreen((l9.a_2) this.handler, (InfoSettingsViewModel) this.subject, composer, updateChangedFlags, this.secondValue);
                return y8.c0_2.a;
            }
            case 1: {
                num.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.firstValue | 1);
                SignInScreenKt.SignInScreen((SignInViewModel) this.subject, (l9.a_2) this.handler, composer, updateChangedFlags, this.secondValue);
                return y8.c0_2.a;
            }
            case 2: {
                // Variant 2 only null-checks the Integer, passes firstValue and secondValue raw,
                // and returns the helper's result.
                num.getClass();
                l9.a_2 onDismiss = (l9.a_2) this.handler;
                int i2 = this.secondValue;
                return DomesticPointsMallScreenKt.recomposePointsMallItem((PointsMallItem) this.subject, this.firstValue, onDismiss, composer, i2);
            }
            case 3: {
                num.intValue();
                // Variants 3 and 4 set the force bit on secondValue instead, and firstValue is an
                // ordinary argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.secondValue | 1);
                WalletDialogsKt.WithdrawFailDialog((String) this.subject, this.firstValue, (l9.a_2) this.handler, composer, updateChangedFlags);
                return y8.c0_2.a;
            }
            default: {
                num.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.secondValue | 1);
                SocialLoginButtonsKt.ActualSocialButtons((LoginViewModel) this.handler, (Context) this.subject, this.firstValue, composer, updateChangedFlags);
                return y8.c0_2.a;
            }
        }
    }

    /**
     * Fixes variant 1, the sign-in screen.
     */
    public ComposableScreenContent(SignInViewModel signInViewModel, l9.a_2 function0, int i, int i2) {
        this.variant = 1;
        this.subject = signInViewModel;
        this.handler = function0;
        this.firstValue = i;
        this.secondValue = i2;
    }

    /**
     * This constructor stores obj in handler and obj2 in subject, the reverse of the first one.
     * The default branch depends on that order: it reads handler as LoginViewModel and subject as
     * Context.
     */
    public ComposableScreenContent(Object obj, Object obj2, int i, int i2, int i3) {
        this.variant = i3;
        this.handler = obj;
        this.subject = obj2;
        this.firstValue = i;
        this.secondValue = i2;
    }
}
