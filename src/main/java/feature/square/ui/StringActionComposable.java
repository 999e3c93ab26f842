package feature.square.ui;

import androidx.compose.runtime.Composer;

import app.compose.lambda.a_2;
import app.compose.lambda.p_2;

/**
 * Restart block for updateVoicePlayer. Captured values go through in field order with flags last,
 * and the incoming changed value is unused, so a restart repeats the original arguments.
 */
public final class StringActionComposable implements p_2 {
    public final String text;
    public final int size;
    public final boolean enabled;
    public final float weight;
    public final a_2 onClick;
    public final a_2 onLongClick;
    public final int flags;

    public StringActionComposable(String text, int size, boolean enabled, float weight, a_2 onClick, a_2 onLongClick, int flags) {
        this.text = text;
        this.size = size;
        this.enabled = enabled;
        this.weight = weight;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        a_2 onLongClick = this.onLongClick;
        int flags = this.flags;
        return VoiceRecordScreenKt.updateVoicePlayer(this.text, this.size, this.enabled, this.weight, this.onClick, onLongClick, composer, flags);
    }
}
