/*
 * Holds the arguments for one call to ChatScreenKt.showVoiceRecordingOverlay so the call can be
 * re-run with whatever Composer invoke receives. The untyped invoke unboxes the Integer changed
 * value and delegates to the typed overload.
 */
package chat.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BooleanIntComposable implements Function2 {
    public final int amplitude;
    public final boolean visible;
    public final int changedFlags;
    public final int changedFlags2;

    public BooleanIntComposable(int amplitude, boolean visible, int changedFlags, int changedFlags2) {
        this.amplitude = amplitude;
        this.visible = visible;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Throws ClassCastException if the second argument is not an Integer, and a null one fails
        // on unboxing.
        return invoke((Composer) composer, ((Integer) changed).intValue());
    }

    public final Object invoke(Composer composer, int changed) {
        int amplitude = this.amplitude;
        boolean visible = this.visible;
        int changedFlags = this.changedFlags;
        // The changed argument is dropped. The captured changedFlags and changedFlags2 go in the
        // slots on either side of the composer instead.
        return ChatScreenKt.showVoiceRecordingOverlay(amplitude, visible, changedFlags, composer, this.changedFlags2);
    }
}
