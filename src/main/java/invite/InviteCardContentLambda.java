/*
 * The six captured values go to InviteCardLambda in constructor order, and the flag word is the
 * only argument computed at replay.
 */
package invite;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for InviteCardLambda. It holds the arguments of one call so the composer can run
 * that call again with the same values.
 */
public final class InviteCardContentLambda implements Function2 {
    /**
     * Flag word of the original call; bit 0 is set on replay, so a 2 turns into 3 before
     * updateChangedFlags.
     */
    public final int $$changed;
    public final int $language;
    public final String $inviteLink;
    public final boolean $isGenerating;
    public final Bitmap $qrBitmap;
    public final String $subtitle;
    public final String $title;

    public InviteCardContentLambda(String title, String subtitle, String inviteLink, Bitmap qrBitmap, boolean isGenerating, int language, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$inviteLink = inviteLink;
        this.$qrBitmap = qrBitmap;
        this.$isGenerating = isGenerating;
        this.$language = language;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The int handed to invoke is unboxed and dropped, so the restart relies only on the
        // captured word.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DomesticInviteFriendOverlayKt.InviteCardLambda(this.$title, this.$subtitle, this.$inviteLink, this.$qrBitmap, this.$isGenerating, this.$language, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
