/*
 * Keeps a modifier, a color packed as a long, a float and a child Function2, so that invoke can
 * call EditProfileScreenKt.Card again with the same values and the composer it receives.
 */
package editprofile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * Reruns Card with the captured card modifier, color, corner radius and child content.
 */
public final class ModifierContent implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float alpha;
    public final Function2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public ModifierContent(Modifier modifier, long color, float alpha, Function2 content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.color = color;
        this.alpha = alpha;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlagsToken) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlagsToken).intValue();
        // Bit 0 is ORed into changedFlags before updateChangedFlags, e.g. 2 becomes 3; the child
        // content goes in as the same Function2 object each time.
        EditProfileScreenKt.Card(this.modifier, this.color, this.alpha, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
