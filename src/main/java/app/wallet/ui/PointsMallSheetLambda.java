/*
 * Holds one points item, its index, a dismiss callback and a changed-bits word, and replays them
 * into one of two composables when Compose calls invoke with a Composer and an Integer. Both paths
 * call their target with the same three arguments in the same order, followed by the Composer and
 * the forced flags.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.data.model.PointsMallItem;
import com.ixvera.globalchat.feature.wallet.ui.DomesticPointsMallScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * mode 0 re-invokes DomesticMallItemCard and any other mode re-invokes MemberBenefitsBottomSheet;
 * both return Unit. The constructor takes mode last.
 */
public final class PointsMallSheetLambda implements Function2 {

    public final int mode;

    public final PointsMallItem pointsItem;

    public final int index;

    /**
     * Sent as the third argument on both paths, so the card and the bottom sheet get the same
     * callback.
     */
    public final Function0 onDismiss;

    /**
     * The only flag word. Neither target receives a default-bits word.
     */
    public final int changedFlags;

    public PointsMallSheetLambda(PointsMallItem pointsItem, int index, Function0 onDismiss, int changedFlags, int mode) {
        this.mode = mode;
        this.pointsItem = pointsItem;
        this.index = index;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer p1 = (Composer) p1Obj;
        // Each branch touches this Integer once, using getClass on the card path and intValue on
        // the sheet path, so a null throws on either path.
        Integer $this$invoke = (Integer) p2Obj;
        switch (this.mode) {
            case 0:
                // On the card path, bit 0 forces recomposition before the flags are updated.
                $this$invoke.getClass();
                DomesticPointsMallScreenKt.DomesticMallItemCard(this.pointsItem, this.index, this.onDismiss, p1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                $this$invoke.intValue();
                // For example, a stored word of 8 becomes 9 before updateChangedFlags. The card
                // branch does the same inline.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MemberBenefitsBottomSheetKt.MemberBenefitsBottomSheet(this.pointsItem, this.index, this.onDismiss, p1, $dirty);
                return Unit.INSTANCE;
        }

    }

}
