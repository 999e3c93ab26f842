/*
 * Stores the arguments of a voice play badge call and replays it with a new Composer. screenKind
 * picks between the visitor list version and the profile screen version. Both targets take the
 * same argument list, so one set of fields serves either.
 */
package app.visitor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.profile.ui.ProfileScreenKt;

import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int screenKind;
    public final int additionalData;
    public final boolean isVisible;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Modifier modifier;
    public final int flags;
    public final int defaultFlags;

    /**
     * screenKind is the last constructor argument although it is declared as the first field. For
     * example, ScreenLambda(3, true, onClick, modifier, 0, 0, 1) replays the profile badge with
     * additionalData 3.
     */
    public ScreenLambda(int additionalData, boolean isVisible, kotlin.jvm.functions.Function0 onClick, Modifier modifier,
                        int flags, int defaultFlags, int screenKind) {
        this.screenKind = screenKind;
        this.additionalData = additionalData;
        this.isVisible = isVisible;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only 0 selects the visitor list badge; every other value, including negatives, goes to
        // the profile version.
        switch (screenKind) {
            case 0:
                ((Integer) changed).getClass();
                // flags are forwarded with the force bit added and updated for the restart.
                return VisitorListScreenKt.showVoicePlayBadge(this.additionalData,
                        this.isVisible, this.onClick, this.modifier, (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1), defaultFlags);
            default:
                ((Integer) changed).getClass();
                return ProfileScreenKt.VoicePlayBadgeEntry(this.additionalData,
                        this.isVisible, this.onClick, this.modifier, (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1), defaultFlags);
        }
    }
}
