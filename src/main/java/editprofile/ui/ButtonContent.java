/*
 * Replays a call into ImproveVoiceScreenKt.VoicePlayer from the app.improve.basicinfo package,
 * using a label, an icon resource, an enabled flag, an alpha value and two Function0 callbacks
 * captured at construction.
 */
package editprofile.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.improve.basicinfo.ImproveVoiceScreenKt;

/**
 * Reruns VoicePlayer with the captured avatar URL, duration, playing state, progress and two callbacks.
 */
public final class ButtonContent implements Function2 {
    public final String label;
    public final int iconRes;
    public final boolean enabled;
    public final float alpha;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changedFlags;

    public ButtonContent(String label, int iconRes, boolean enabled, float alpha, Function0 onClick, Function0 onLongClick, int changedFlags) {
        this.label = label;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.alpha = alpha;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlagsToken) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlagsToken).intValue();
        // The callbacks go in field order, onClick before onLongClick, and changedFlags is passed
        // as captured, with no bit forced on and no default mask.
        ImproveVoiceScreenKt.VoicePlayer(this.label, this.iconRes, this.enabled, this.alpha, this.onClick, this.onLongClick, composer, this.changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
