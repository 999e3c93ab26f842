/*
 * Compose content lambda that re-enters one of five composables chosen by variant, using an object
 * and a callback captured at construction. invoke casts subject and handler to the types its
 * variant needs, so the constructor used must match. The default variant reads handler as a
 * LoginViewModel and subject as a Context, and only the (Object, Object, int, int, int)
 * constructor can supply those. The two ints play different roles per variant: changed flags, a
 * trailing int, or a plain argument.
 */
package app.ui.actions;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import auth.ui.SocialLoginButtonsKt;
import signin.ui.SignInScreenKt;

import com.ixvera.globalchat.data.model.PointsMallItem;
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.InfoSettingsViewModel;
import com.ixvera.globalchat.feature.signin.viewmodel.SignInViewModel;
import com.ixvera.globalchat.feature.wallet.ui.DomesticPointsMallScreenKt;
import com.ixvera.globalchat.feature.wallet.ui.WithdrawDialogsKt;

public final class ComposableScreenContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * Holds a view model, a PointsMallItem, a String or a Context, depending on variant.
     */
    public final Object subject;
    /**
     * A Function0 callback for variants 0 to 3, and a LoginViewModel for the default variant.
     */
    public final Object handler;
    /**
     * Variants 0 and 1 use it as the changed flags. Variants 2, 3 and default pass it as an
     * ordinary int argument.
     */
    public final int firstValue;
    /**
     * Variants 0 and 1 pass it after the updated flags. Variants 3 and default use it as the
     * changed flags, and variant 2 passes it raw.
     */
    public final int secondValue;

    /**
     * Argument order differs from field order: the first two ints become firstValue and
     * secondValue, and the third becomes the variant.
     */
    public ComposableScreenContent(int i, int i2, int i3, Object obj, kotlin.jvm.functions.Function0 function0) {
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
                // Setting bit 1 (the force bit) before updateChangedFlags forces recomposition.
                // For example, firstValue 6 becomes 7 before the call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.firstValue | 1);
                InfoSettingsScreenKt.InfoSettingsScreen((kotlin.jvm.functions.Function0) this.handler, (InfoSettingsViewModel) this.subject, composer, updateChangedFlags, this.secondValue);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                num.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.firstValue | 1);
                SignInScreenKt.SignInScreen((SignInViewModel) this.subject, (kotlin.jvm.functions.Function0) this.handler, composer, updateChangedFlags, this.secondValue);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                // Variant 2 only null-checks the Integer and passes firstValue and secondValue raw.
                num.getClass();
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) this.handler;
                int i2 = this.secondValue;
                DomesticPointsMallScreenKt.DomesticMallItemVipCard((PointsMallItem) this.subject, this.firstValue, onDismiss, composer, i2);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                num.intValue();
                // Here the roles swap: secondValue supplies the flags, and firstValue goes to
                // WithdrawFailDialog as an int argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.secondValue | 1);
                WithdrawDialogsKt.WithdrawFailDialog((String) this.subject, this.firstValue, (kotlin.jvm.functions.Function0) this.handler, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                num.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.secondValue | 1);
                SocialLoginButtonsKt.ActualSocialButtons((LoginViewModel) this.handler, (Context) this.subject, this.firstValue, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes the variant at 1, so subject is always a SignInViewModel.
     */
    public ComposableScreenContent(SignInViewModel signInViewModel, kotlin.jvm.functions.Function0 function0, int i, int i2) {
        this.variant = 1;
        this.subject = signInViewModel;
        this.handler = function0;
        this.firstValue = i;
        this.secondValue = i2;
    }

    /**
     * Unlike the first constructor, this one stores the first object in handler and the second in
     * subject, which is the layout the default variant casts to.
     */
    public ComposableScreenContent(Object obj, Object obj2, int i, int i2, int i3) {
        this.variant = i3;
        this.handler = obj;
        this.subject = obj2;
        this.firstValue = i;
        this.secondValue = i2;
    }
}
