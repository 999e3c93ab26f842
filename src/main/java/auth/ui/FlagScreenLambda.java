package auth.ui;

import androidx.compose.runtime.Composer;

/**
 * Restart callback that redraws the bind-phone button from the captured values and returns
 * whatever renderBindPhoneButton returns, passing changed through unmodified.
 */
public final class FlagScreenLambda implements l9.p_2 {
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final l9.a_2 onPrimaryAction;
    public final l9.a_2 onSecondaryAction;
    public final int changed;
    public final int defaults;

    public FlagScreenLambda(boolean primaryFlag, boolean secondaryFlag, l9.a_2 onPrimaryAction, l9.a_2 onSecondaryAction, int changed, int defaults) {
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawForce) {
        // The second argument must be a non-null Integer or the next line throws; its value is
        // ignored.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawForce).intValue();
        return BindPhoneScreenKt.renderBindPhoneButton(primaryFlag, secondaryFlag, onPrimaryAction, onSecondaryAction, changed, composer, defaults);
    }
}
