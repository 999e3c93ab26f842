/*
 * Captures one post-history card call, the modifier, index, history entry, click action and two
 * flag words, and draws it when invoked with a Composer. The kind value chosen at construction
 * sends the call to one of two card functions. The flag words pass through unchanged and are not
 * run through updateChangedFlags.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.ixvera.globalchat.data.model.PostHistory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.profile.ui.ProfileScreenKt;

public final class PostHistoryComposable implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int index;
    public final PostHistory history;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * kind is the last constructor argument even though its field is declared first. For example
     * (m, 2, h, c, 0, 0, 1) stores index 2 and kind 1, which goes to the profile card.
     */
    public PostHistoryComposable(Modifier modifier, int index, PostHistory history, Function0 onClick, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.index = index;
        this.history = history;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // kind picks the home or the profile card
        switch (this.kind) {
            // Only kind 0 selects the home card (the build has it as the mine screen's
            // VoiceDynamicsCard). Every other value, including negatives, uses the profile entry.
            // Both paths pass the same captured arguments.
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // The stored words pass as they are; the flags argument unboxed just above is
                // dropped.
                int changed = this.changedFlags;
                int defaults = this.defaultFlags;
                invite.MineScreenKt.VoiceDynamicsCard(this.modifier, this.index, this.history, this.onClick, composer, changed, defaults);
                return kotlin.Unit.INSTANCE;
            default:
                Composer profileComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int profileChanged = this.changedFlags;
                int profileDefaults = this.defaultFlags;
                // Same argument order as the case above; only the target function differs.
                ProfileScreenKt.VoiceDynamicsCardDefault(this.modifier, this.index, this.history, this.onClick, profileComposer, profileChanged, profileDefaults);
                return kotlin.Unit.INSTANCE;
        }
    }
}
