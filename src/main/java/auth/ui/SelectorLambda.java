package auth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.filter.FilterScreenKt;

public final class SelectorLambda implements kotlin.jvm.functions.Function2 {
    // 0 restarts the login tab, anything else restarts the filter switch row
    public final int variant;
    public final String label;
    public final boolean checked;
    /**
     * Typed as kotlin.Function and cast per variant: variant 0 needs an kotlin.jvm.functions.Function0, others an kotlin.jvm.functions.Function1, or invoke
     * throws.
     */
    public final kotlin.Function handler;
    public final int changed;

    public SelectorLambda(String label, boolean checked, kotlin.Function handler, int changed, int variant) {
        this.variant = variant;
        this.label = label;
        this.checked = checked;
        this.handler = handler;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawForce) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawForce).intValue();
        switch (this.variant) {
            case 0:
                // changed is passed with the low bit set and updated, as the screen-level restart
                // lambdas do.
                return LoginScreenKt.updateLoginTab(this.label, this.checked, (kotlin.jvm.functions.Function0) this.handler, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            default:
                return FilterScreenKt.showSwitchRow(this.label, this.checked, (kotlin.jvm.functions.Function1) this.handler, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        }
    }
}
