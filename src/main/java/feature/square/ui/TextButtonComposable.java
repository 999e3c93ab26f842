/*
 * Captures a label, a click callback, an enabled flag, a style int and a flag word. On invoke it
 * calls VoiceRecordScreenKt.updateMenuItemText with them and the given composer, and returns that
 * call's result.
 */
package feature.square.ui;

import androidx.compose.runtime.Composer;

import app.compose.lambda.a_2;
import app.compose.lambda.p_2;

public final class TextButtonComposable implements p_2 {
    public final String text;
    public final a_2 onClick;
    public final boolean enabled;
    public final int style;
    public final int flags;

    /**
     * style is the fourth constructor parameter but the first argument of the target call.
     */
    public TextButtonComposable(String text, a_2 onClick, boolean enabled, int style, int flags) {
        this.text = text;
        this.onClick = onClick;
        this.enabled = enabled;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int style = this.style;
        int flags = this.flags;
        // The order here is style, text, enabled, onClick, so the constructor order must not be
        // copied into this call.
        return VoiceRecordScreenKt.updateMenuItemText(style, this.text, this.enabled, this.onClick, composer, flags);
    }
}
