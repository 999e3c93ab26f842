/*
 * Holds the texts, countdown, enabled flag and two callbacks of one renderCodeInputSection call.
 * When invoked, it casts its first argument to a Composer and returns whatever that call returns.
 */
package auth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart callback for the code input section; the captured values are forwarded in constructor
 * order, with the composer inserted before defaults, which comes last as the changed flags.
 */
public final class ScreenLambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final String value;
    public final String hint;
    /**
     * An int forwarded unchanged; nothing here checks its range.
     */
    public final int countdown;
    public final boolean enabled;
    public final String errorText;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final kotlin.jvm.functions.Function0 onSend;
    public final int changed;
    public final int defaults;

    public ScreenLambda(String label, String value, String hint, int countdown, boolean enabled, String errorText, kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function0 onSend, int changed, int defaults) {
        this.label = label;
        this.value = value;
        this.hint = hint;
        this.countdown = countdown;
        this.enabled = enabled;
        this.errorText = errorText;
        this.onValueChange = onValueChange;
        this.onSend = onSend;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawForce) {
        // The second argument is only unboxed, which throws if it is not an Integer; its value is
        // not used.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawForce).intValue();
        // Here changed is passed raw as an ordinary argument before the composer, while defaults
        // gets its low bit set and goes through updateChangedFlags. For example, defaults 8 is
        // sent as updateChangedFlags(9).
        return BindPhoneScreenKt.renderCodeInputSection(label, value, hint, countdown, enabled, errorText, onValueChange, onSend, changed, composer, RecomposeScopeImplKt.updateChangedFlags(defaults | 1));
    }
}
