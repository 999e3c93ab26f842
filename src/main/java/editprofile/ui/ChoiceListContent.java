/*
 * Captures a list of choices, an enabled flag, a Function1 selection callback and a Function0
 * dismiss callback, and on each invoke replays an ImproveAvatarScreenKt.SystemAvatarDialog call
 * with them and the current composer.
 */
package editprofile.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import app.improve.basicinfo.ImproveAvatarScreenKt;

/**
 * Reruns SystemAvatarDialog with the captured choices and callbacks.
 */
public final class ChoiceListContent implements Function2 {
    public final List items;
    public final boolean enabled;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int changedFlags;

    public ChoiceListContent(List items, boolean enabled, Function1 onSelect, Function0 onDismiss, int changedFlags) {
        this.items = items;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlagsToken) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlagsToken).intValue();
        // The list is passed as the same object reference the constructor received, so later
        // changes to that object show up on the next invoke; changedFlags goes through unchanged.
        ImproveAvatarScreenKt.SystemAvatarDialog(this.items, this.enabled, this.onSelect, this.onDismiss, composer, this.changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
