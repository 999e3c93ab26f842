/*
 * Holds the arguments for HomeTabScreenKt.VoiceMessageBubble and reissues that call with a
 * supplied Composer, returning Unit.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class VoiceMessageBubbleLambda implements Function2 {

    public final int changedFlags1;
    public final boolean isMine;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;
    public final int style;

    public VoiceMessageBubbleLambda(int style, boolean isMine, Function0 onClick, Modifier modifier, int changedFlags, int changedFlags1) {
        this.style = style;
        this.isMine = isMine;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        // Only the first flag word is rewritten, with the low bit set and then updateChangedFlags.
        // The second is forwarded as stored. ModifiedComposableLambda has the same six fields but
        // forwards both words unchanged, so keep the two apart when editing.
        final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        HomeTabScreenKt.VoiceMessageBubble(this.style, this.isMine, this.onClick, this.modifier, composer, updatedFlags, this.changedFlags1);
        return Unit.INSTANCE;
    }
}
