/*
 * Captures one InfoRowDefault call, an icon int, label and value strings and a modifier, with two
 * flag words. Invoking it with a Composer draws that row from the profile screen package.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * Replays one InfoRowDefault call. The invoke-time flags argument is ignored, and the stored
 * changedFlags and defaultFlags pass through unchanged.
 */
public final class UserCardComposable implements Function2 {
    public final int icon;
    public final String label;
    public final String value;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public UserCardComposable(int icon, String label, String value, Modifier modifier, int changedFlags, int defaultFlags) {
        this.icon = icon;
        this.label = label;
        this.value = value;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Unlike HomeUserComposable, the stored changedFlags is not given a low bit or passed
        // through updateChangedFlags.
        app.profile.ui.ProfileScreenKt.InfoRowDefault(this.icon, this.label, this.value, this.modifier, composer, this.changedFlags, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
