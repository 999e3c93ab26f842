/*
 * Picks one stored call by mode and sends it either to MineScreenKt.VoiceWaveformDisplay or to
 * ImproveAvatarScreenKt.CertificationButton, so one class wraps both. In each branch the int in
 * value and the flag word are forwarded unchanged, and the result is always Unit.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.improve.basicinfo.ImproveAvatarScreenKt;
import invite.MineScreenKt;

/**
 * One class serves three targets, chosen by mode. Modes 0 and 1 store a Modifier in target, and
 * any other mode stores a Function0. The home waveform (mode 0) is the mine screen's
 * VoiceWaveformDisplay, the one in the build.
 */
public final class MultiTargetComposableLambda implements Function2 {

    public final int mode;
    public final int value;
    public final Object target;
    public final int changedFlags;

    /**
     * The caller's type becomes the mode as it is, so this constructor needs 0 or 1. Any other
     * value would send the Modifier to the Function0 cast in the default branch.
     */
    public MultiTargetComposableLambda(Modifier modifier, int value, int changedFlags, int type) {
        this.mode = type;
        this.target = modifier;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    /**
     * Mode is fixed to 2 here, and the int argument moves into value as the button's first
     * argument.
     */
    public MultiTargetComposableLambda(int type, int changedFlags, Function0 onClick) {
        this.mode = 2;
        this.value = type;
        this.target = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int type = this.mode;
        final Composer composer = (Composer) p1;
        switch(type) {
            case 0: {
                final Modifier modifier = (Modifier) this.target;
                // In this callee the Composer comes before value and the flags. Cases 0 and 1 make
                // the same call.
                MineScreenKt.VoiceWaveformDisplay(modifier, composer, this.value, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                final Modifier modifier = (Modifier) this.target;
                MineScreenKt.VoiceWaveformDisplay(modifier, composer, this.value, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final Function0 onClick = (Function0) this.target;
                ImproveAvatarScreenKt.CertificationButton(this.value, onClick, composer, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
