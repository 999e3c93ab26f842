/*
 * Repeats one of two invite.MineScreenKt composable calls with a stored modifier and two change
 * ints, choosing the call by a stored kind value.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ModifierContentLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final int changed2;
    public final int changed;
    /* selects which composable entry is invoked */
    public final int kind;

    public ModifierContentLambda(Modifier modifier, int changed, int i, int kind) {
        // The constructor's changed argument goes into changed2 and its i argument into changed;
        // invoke passes changed2 then changed, so the call gets them in constructor order.
        this.kind = kind;
        this.modifier = modifier;
        this.changed2 = changed;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int m = this.changed2;
        switch (i) {
            case 0:
                int i2 = this.changed;
                invite.MineScreenKt.VoiceWaveformDisplay(modifier, composer, m, i2);
                return kotlin.Unit.INSTANCE;
            // Any kind other than 0, not only 1, leads to VoicePlayerDisplay.
            default:
                int i3 = this.changed;
                invite.MineScreenKt.VoicePlayerDisplay(modifier, composer, m, i3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
