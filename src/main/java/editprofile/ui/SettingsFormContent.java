/*
 * Holds every argument of one VoiceSection call in final fields and replays that call with the
 * Composer passed to invoke. The captured values never change after construction, so each invoke
 * repeats the same call, and the Integer second argument has no effect on it.
 */
package editprofile.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Reruns VoiceSection with thirteen captured values plus the two flag ints.
 */
public final class SettingsFormContent implements Function2 {
    public final boolean checked;
    public final int titleRes;
    public final boolean enabled;
    public final int iconRes;
    public final boolean selected;
    public final float weight;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final int maxLines;
    public final int changedFlags;
    public final int defaultFlags;

    public SettingsFormContent(boolean checked, int titleRes, boolean enabled, int iconRes, boolean selected, float weight, String title, String subtitle, Function0 onClick, Function0 onLongClick, Function0 onDismiss, Function0 onConfirm, int maxLines, int changedFlags, int defaultFlags) {
        this.checked = checked;
        this.titleRes = titleRes;
        this.enabled = enabled;
        this.iconRes = iconRes;
        this.selected = selected;
        this.weight = weight;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.maxLines = maxLines;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlagsToken) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlagsToken).intValue();
        // Three booleans, three ints, two Strings and four Function0 callbacks share types, so
        // swapping two arguments of one type would still compile; their order must follow
        // VoiceSection's parameter list, and both flag ints pass unchanged after the composer.
        EditProfileScreenKt.VoiceSection(this.checked, this.titleRes, this.enabled, this.iconRes, this.selected, this.weight, this.title, this.subtitle, this.onClick, this.onLongClick, this.onDismiss, this.onConfirm, this.maxLines, composer, this.changedFlags, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
