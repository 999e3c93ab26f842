/*
 * Holds two flags, two click handlers and the flag words for one renderBindPhoneButton call. When
 * invoked, it replays that call with the Composer taken from its first argument.
 */
package auth.ui;

import androidx.compose.runtime.Composer;

public final class FlagScreenLambda implements kotlin.jvm.functions.Function2 {
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final kotlin.jvm.functions.Function0 onPrimaryAction;
    public final kotlin.jvm.functions.Function0 onSecondaryAction;
    public final int changed;
    public final int defaults;

    public FlagScreenLambda(boolean primaryFlag, boolean secondaryFlag, kotlin.jvm.functions.Function0 onPrimaryAction, kotlin.jvm.functions.Function0 onSecondaryAction, int changed, int defaults) {
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawForce) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawForce).intValue();
        // The argument order differs from the usual one: changed comes before the composer and
        // defaults after it, and both pass unchanged. The callee's result is returned rather than
        // Unit.
        return BindPhoneScreenKt.renderBindPhoneButton(primaryFlag, secondaryFlag, onPrimaryAction, onSecondaryAction, changed, composer, defaults);
    }
}
