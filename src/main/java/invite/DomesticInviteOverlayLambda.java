/*
 * Restart block for DomesticInviteFriendOverlay. It keeps the eleven values and callbacks of one
 * call together with that call's flag words, and when the composer runs it as a Function2 it calls
 * the overlay again with them. The composer and the two updated flag words are the only values it
 * adds. The int passed to invoke is unboxed and then dropped.
 */
package invite;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DomesticInviteOverlayLambda implements Function2 {
    /**
     * $$changed and $$changed1 are the two flag words of the original call, matching the two flag
     * parameters the overlay takes; only the first one gets bit 0 on replay.
     */
    public final int $$changed;
    public final int $$default;
    public final int $language;
    public final int $$changed1;
    public final String $inviteLink;
    public final boolean $isGenerating;
    public final Function1 $onCopyCode;
    public final Function0 $onCopyLink;
    public final Function0 $onSaveImage;
    public final Function0 $onShareSession;
    public final Function0 $onShareTimeline;
    public final Bitmap $qrBitmap;
    public final String $subtitle;
    public final String $title;

    public DomesticInviteOverlayLambda(String title, String subtitle, String inviteLink, Bitmap qrBitmap, boolean isGenerating, int language, Function0 onSaveImage, Function0 onShareSession, Function0 onShareTimeline, Function0 onCopyLink, Function1 onCopyCode, int changed, int changed1, int defaults) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$inviteLink = inviteLink;
        this.$qrBitmap = qrBitmap;
        this.$isGenerating = isGenerating;
        this.$language = language;
        this.$onSaveImage = onSaveImage;
        this.$onShareSession = onShareSession;
        this.$onShareTimeline = onShareTimeline;
        this.$onCopyLink = onCopyLink;
        this.$onCopyCode = onCopyCode;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first word gets the force bit: a captured 0b100 becomes 0b101 before
        // updateChangedFlags, while $$changed1 goes through updateChangedFlags unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // The overlay has no default parameters, so $$default is not passed on.
        DomesticInviteFriendOverlayKt.DomesticInviteFriendOverlay(this.$title, this.$subtitle, this.$inviteLink, this.$qrBitmap, this.$isGenerating, this.$language, this.$onSaveImage, this.$onShareSession, this.$onShareTimeline, this.$onCopyLink, this.$onCopyCode, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
