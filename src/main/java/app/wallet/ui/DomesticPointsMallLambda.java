/*
 * Captures the full argument list of DomesticPointsMallScreen, which is two doubles, a
 * NavController, a view model and three callbacks, so that the screen can be recomposed later from
 * a Composer given at invoke time. The second invoke argument must be a non-null Integer, but its
 * value is ignored. The changed word gets bit 0 set and goes through updateChangedFlags, and the
 * default word is sent on untouched.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import com.ixvera.globalchat.feature.wallet.ui.DomesticPointsMallScreenKt;
import com.ixvera.globalchat.feature.wallet.viewmodel.DomesticPointsMallViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DomesticPointsMallLambda implements Function2 {

    /**
     * Forwarded as the screen's first argument without any check against maxAmount. Any ordering
     * between the two is left to the screen.
     */
    public final double minAmount;

    public final double maxAmount;

    public final NavController navController;

    public final DomesticPointsMallViewModel viewModel;

    public final Function0 onRecharge;

    public final Function0 onBack;

    public final Function0 onHelp;

    public final int changedFlags;

    /**
     * Passed straight through as the screen's last argument. invoke never adds bits to it.
     */
    public final int defaultFlags;

    public DomesticPointsMallLambda(double minAmount, double maxAmount, NavController navController, DomesticPointsMallViewModel viewModel, Function0 onRecharge, Function0 onBack, Function0 onHelp, int changedFlags, int defaultFlags) {
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.navController = navController;
        this.viewModel = viewModel;
        this.onRecharge = onRecharge;
        this.onBack = onBack;
        this.onHelp = onHelp;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer p1 = (Composer) p1Obj;
        ((Integer) p2Obj).intValue();
        // The forced bit makes the screen run its body again instead of reusing its last result. A
        // stored word of 2 becomes 3 here.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The argument order matches the constructor's field order exactly, so adding a screen
        // parameter means changing both places together.
        DomesticPointsMallScreenKt.DomesticPointsMallScreen(this.minAmount, this.maxAmount, this.navController, this.viewModel, this.onRecharge, this.onBack, this.onHelp, p1, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
    }

}
