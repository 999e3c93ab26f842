/*
 * Replays one EmptyMessageView call with a modifier and an int value fixed at construction,
 * passing the captured changed and defaults flags as they are.
 */
package app.message.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ModifierIntLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final int textRes;
    public final int changed;
    public final int defaults;

    /**
     * The constructor and the call both take the modifier first; textRes goes second, as
     * EmptyMessageView's currentLanguage.
     */
    public ModifierIntLambda(Modifier modifier, int textRes, int changed, int defaults) {
        this.modifier = modifier;
        this.textRes = textRes;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        ((Integer) changedFlags).intValue();
        int changed = this.changed;
        int defaults = this.defaults;
        Modifier modifier = this.modifier;
        // The Integer second argument is read but has no effect; only the captured flags reach
        // EmptyMessageView, and Unit is returned.
        MessageScreenKt.EmptyMessageView(modifier, this.textRes, composer, changed, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
