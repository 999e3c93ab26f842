/*
 * Keeps a style int, a selected flag, a click callback, a Modifier and two flag words, and on
 * invoke feeds them with the given Composer to HomeTabScreenKt.VoicePlayBadge, returning Unit.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Repeats the VoicePlayBadge call with the captured arguments.
 */
public final class ModifiedComposableLambda implements Function2 {

    public final int changedFlags;
    public final boolean selected;
    public final Function0 onClick;
    public final int changedFlags1;
    public final Modifier modifier;
    public final int style;

    public ModifiedComposableLambda(int style, boolean selected, Function0 onClick, Modifier modifier, int changedFlags, int changedFlags1) {
        this.style = style;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        // Both flag words go through untouched, with no low bit set and no updateChangedFlags
        // step. VoiceMessageBubbleLambda has the same fields but rewrites its first word, so the
        // two are not interchangeable.
        HomeTabScreenKt.VoicePlayBadge(this.style, this.selected, this.onClick, this.modifier, composer, this.changedFlags, this.changedFlags1);
        return kotlin.Unit.INSTANCE;
    }
}
