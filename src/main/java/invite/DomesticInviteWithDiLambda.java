/*
 * Restart block for DomesticInviteFriendOverlayWithDI. It captures the title, subtitle, link, QR
 * bitmap, generating flag, language, view model and close callback of one call, then replays that
 * call with the composer it is handed. One flag word is kept and there is no defaults mask.
 */
package invite;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.mine.viewmodel.MineViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DomesticInviteWithDiLambda implements Function2 {
    public final int $$changed;
    public final int $language;
    public final String $inviteLink;
    public final boolean $isGenerating;
    public final Function0 $onClose;
    public final Bitmap $qrBitmap;
    public final String $subtitle;
    public final String $title;
    public final MineViewModel $viewModel;

    public DomesticInviteWithDiLambda(String title, String subtitle, String inviteLink, Bitmap qrBitmap, boolean isGenerating, int language, MineViewModel viewModel, Function0 onClose, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$inviteLink = inviteLink;
        this.$qrBitmap = qrBitmap;
        this.$isGenerating = isGenerating;
        this.$language = language;
        this.$viewModel = viewModel;
        this.$onClose = onClose;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The captured flags are OR-ed with 1 to set the force bit, so 4 becomes 5, and are then
        // passed through updateChangedFlags. The int argument of invoke is ignored after unboxing.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DomesticInviteFriendOverlayWithDIKt.DomesticInviteFriendOverlayWithDI(this.$title, this.$subtitle, this.$inviteLink, this.$qrBitmap, this.$isGenerating, this.$language, this.$viewModel, this.$onClose, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
