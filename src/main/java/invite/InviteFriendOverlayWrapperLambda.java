/*
 * Restart block for InviteFriendOverlayWrapper. It holds the eight arguments of one call and its
 * flag word, and invoke calls the wrapper again with them, the composer it receives and updated
 * flags.
 */
package invite;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.mine.viewmodel.MineViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InviteFriendOverlayWrapperLambda implements Function2 {
    public final int $$changed;
    public final int $language;
    public final String $inviteLink;
    public final boolean $isGenerating;
    public final Function0 $onClose;
    public final Bitmap $qrBitmap;
    public final String $subtitle;
    public final String $title;
    /**
     * The view model reference is stored as given, so the replay works with that object's state at
     * replay time.
     */
    public final MineViewModel $viewModel;

    public InviteFriendOverlayWrapperLambda(String title, String subtitle, String inviteLink, Bitmap qrBitmap, boolean isGenerating, int language, MineViewModel viewModel, Function0 onClose, int changed) {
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
        // Setting bit 0 marks the restart as forced, so a captured 8 goes through
        // updateChangedFlags as 9. The invoke int is only unboxed and never used.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        InviteFriendOverlayWrapperKt.InviteFriendOverlayWrapper(this.$title, this.$subtitle, this.$inviteLink, this.$qrBitmap, this.$isGenerating, this.$language, this.$viewModel, this.$onClose, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
