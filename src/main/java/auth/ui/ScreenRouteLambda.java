/*
 * Stores the arguments for restarting one of two screens, chosen by the constructor. It shares one
 * callback pair and two flag words, while screenArg and extraArg are typed Object and hold
 * different types per variant. invoke casts them back, so pairing a variant with the wrong types
 * throws ClassCastException there.
 */
package auth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.auth.viewmodel.BindPhoneViewModel;
import com.ixvera.globalchat.feature.zallatia.viewmodel.ZallaTiaViewModel;

import zallatia.ui.ZallaTiaScreenKt;
import kotlin.Unit;

public final class ScreenRouteLambda implements kotlin.jvm.functions.Function2 {
    // 0 restarts BindPhoneScreen, anything else restarts ZallaTiaScreen
    public final int variant;
    /**
     * Holds a String in variant 0 and a ZallaTiaViewModel in variant 1.
     */
    public final Object screenArg;
    public final kotlin.jvm.functions.Function0 onAction;
    public final kotlin.jvm.functions.Function1 onSelect;
    /**
     * Holds a BindPhoneViewModel in variant 0 and a Function0 in variant 1.
     */
    public final Object extraArg;
    public final int changed;
    public final int defaults;

    /**
     * Variant 0 keeps the String in screenArg and the view model in extraArg. The constructor
     * parameter order (string, view model, onSelect, onAction) matches the BindPhoneScreen call.
     */
    public ScreenRouteLambda(String screenArg, BindPhoneViewModel extraArg, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onAction, int changed, int defaults) {
        this.variant = 0;
        this.screenArg = screenArg;
        this.extraArg = extraArg;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Here screenArg holds the view model and extraArg an kotlin.jvm.functions.Function0 callback; the default branch
     * casts both back to those types.
     */
    public ScreenRouteLambda(ZallaTiaViewModel screenArg, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 extraArg, int changed, int defaults) {
        this.variant = 1;
        this.screenArg = screenArg;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.extraArg = extraArg;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawForce) {
        // Only 0 is tested, so the second constructor's variant 1 always lands in the default
        // branch.
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) rawComposer;
                    ((Integer) rawForce).intValue();
                    // The arguments are screenArg, extraArg, onSelect and onAction, followed by
                    // the composer. The low bit of changed is set before updateChangedFlags, and
                    // defaults passes unchanged.
                    BindPhoneScreenKt.BindPhoneScreen((String) this.screenArg, (BindPhoneViewModel) this.extraArg, this.onSelect, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) rawComposer;
                    ((Integer) rawForce).intValue();
                    // This call puts onAction before onSelect, the reverse of the BindPhoneScreen
                    // call, and passes extraArg last as a Function0. The flag handling is the same
                    // as in variant 0: changed 0 is sent as updateChangedFlags(1).
                    ZallaTiaScreenKt.ZallaTiaScreen((ZallaTiaViewModel) this.screenArg, this.onAction, this.onSelect, (kotlin.jvm.functions.Function0) this.extraArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
