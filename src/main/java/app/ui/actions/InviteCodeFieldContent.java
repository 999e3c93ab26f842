/*
 * Wraps one of two composables as a two-argument function, with the constructor used choosing
 * which one. The six-argument constructor that takes a Modifier sets mode 1 and renders the invite
 * code text field; the one that takes a Function0 sets mode 0 and renders a status card. The
 * value, onValueChange, hint and modifier fields are reused between modes, so their runtime types
 * differ and each branch casts them back.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.auth.components.InviteCodeTextFieldKt;

public final class InviteCodeFieldContent implements kotlin.jvm.functions.Function2 {
    // 0: status card content, otherwise the invite code text field.
    public final int mode;
    /**
     * First text argument in both modes.
     */
    public final String value;
    /**
     * Holds a String in mode 0 and a Function1 in mode 1.
     */
    public final Object onValueChange;
    /**
     * Second text argument in both modes.
     */
    public final String hint;
    /**
     * Holds a Function0 in mode 0 and a Modifier in mode 1.
     */
    public final Object modifier;
    public final int flags;
    public final int modifierFlags;

    /**
     * Parameter order differs from the field order: the two ints come first and onValueChange
     * last.
     */
    public InviteCodeFieldContent(int flags, int modifierFlags, Modifier modifier, String value, String hint, kotlin.jvm.functions.Function1 onValueChange) {
        this.mode = 1;
        this.value = value;
        this.onValueChange = onValueChange;
        this.hint = hint;
        this.modifier = modifier;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int i = this.flags;
                // Mode 0 passes both ints through unchanged.
                int i2 = this.modifierFlags;
                CancelAccountScreenKt.StatusCard(this.value, this.hint, (String) this.onValueChange, (kotlin.jvm.functions.Function0) this.modifier, composer, i, i2);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) o;
                ((Integer) o1).intValue();
                // Sets the lowest bit of flags before updateChangedFlags, unlike mode 0, which
                // passes flags as is.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                InviteCodeTextFieldKt.InviteCodeTextField(this.value, (kotlin.jvm.functions.Function1) this.onValueChange, this.hint, (Modifier) this.modifier, composer2, updateChangedFlags, this.modifierFlags);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The third parameter is a String even though it is stored in onValueChange.
     */
    public InviteCodeFieldContent(String value, String hint, String onValueChange, kotlin.jvm.functions.Function0 modifier, int flags, int modifierFlags) {
        this.mode = 0;
        this.value = value;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }
}
