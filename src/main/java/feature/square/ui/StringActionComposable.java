package feature.square.ui;

import androidx.compose.runtime.Composer;

import app.improve.basicinfo.ImproveVoiceScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for VoicePlayer. Captured values go through in field order with flags last,
 * and the incoming changed value is unused, so a restart repeats the original arguments.
 */
public final class StringActionComposable implements Function2 {
    public final String text;
    public final int size;
    public final boolean enabled;
    public final float weight;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int flags;

    public StringActionComposable(String text, int size, boolean enabled, float weight, Function0 onClick, Function0 onLongClick, int flags) {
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
        Function0 onLongClick = this.onLongClick;
        int flags = this.flags;
        ImproveVoiceScreenKt.VoicePlayer(this.text, this.size, this.enabled, this.weight, this.onClick, onLongClick, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
