package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.auth.components.InviteCodeTextFieldKt;

/**
 * The constructor chosen fixes the mode. The form taking a Modifier gives mode 1 and the form
 * taking a String third value gives mode 0. Fields are typed Object because their meaning changes
 * with mode.
 */
public final class InviteCodeFieldContent implements l9.p_2 {
    // 0: status card content, otherwise the invite code text field.
    public final int mode;
    public final String value;
    public final Object onValueChange;
    public final String hint;
    public final Object modifier;
    public final int flags;
    public final int modifierFlags;

    public InviteCodeFieldContent(int flags, int modifierFlags, Modifier modifier, String value, String hint, l9.l_2 onValueChange) {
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
                int i2 = this.modifierFlags;
                // In mode 0, onValueChange holds a String and modifier holds an action, as the
                // second constructor stores them. Any other contents throw on these casts.
                return CancelAccountScreenKt.invokeStatusCard(this.value, this.hint, (String) this.onValueChange, (l9.a_2) this.modifier, composer, i, i2);
            default:
                Composer composer2 = (Composer) o;
                ((Integer) o1).intValue();
                // Only this mode sets bit 1 on flags and passes them through updateChangedFlags.
                // Mode 0 forwards flags raw, and modifierFlags go through unchanged in both.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                InviteCodeTextFieldKt.InviteCodeTextField(this.value, (l9.l_2) this.onValueChange, this.hint, (Modifier) this.modifier, composer2, updateChangedFlags, this.modifierFlags);
                return y8.c0_2.a;
        }
    }

    public InviteCodeFieldContent(String value, String hint, String onValueChange, l9.a_2 modifier, int flags, int modifierFlags) {
        this.mode = 0;
        this.value = value;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }
}
