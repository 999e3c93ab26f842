package editprofile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Reruns RecordButton with the captured state and callbacks.
 */
public final class ActionRowContent implements Function2 {
    public final boolean enabled;
    public final int value;
    public final int max;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public ActionRowContent(boolean enabled, int value, int max, Function0 onPrimary, Function0 onSecondary, Modifier modifier, int changedFlags, int defaultFlags) {
        this.enabled = enabled;
        this.value = value;
        this.max = max;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlagsToken) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlagsToken).intValue();
        // value is the recorded seconds and max the language of the labels.
        // onPrimary and onSecondary share a type, so swapping them still compiles.
        EditProfileScreenKt.RecordButton(this.enabled, this.value, this.max, this.onPrimary, this.onSecondary, this.modifier, composer, this.changedFlags, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
