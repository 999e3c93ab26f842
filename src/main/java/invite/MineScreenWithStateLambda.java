/*
 * Restart block for MineScreen. It keeps the view model, twelve callbacks and three flag words
 * from one call, and hands them back to MineScreen with a new composer. The first flag word gets
 * the force bit and both flag words go through updateChangedFlags, while the defaults mask travels
 * unchanged.
 */
package invite;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.mine.viewmodel.MineViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MineScreenWithStateLambda implements Function2 {
    /**
     * $$changed and $$changed1 are the two flag words of the original call; bit 0 is added only to
     * the first one.
     */
    public final int $$changed;
    public final int $$changed1;
    /**
     * Passed as the final argument with no updateChangedFlags, unlike the two flag words.
     */
    public final int $$default;
    public final Function0 $onBack;
    public final Function0 $onClose1;
    public final Function0 $onClose2;
    public final Function1 $onCopy;
    public final Function0 $onInvite;
    public final Function1 $onItemClick;
    public final Function0 $onLogout;
    public final Function0 $onOpen;
    public final Function0 $onRefresh;
    public final Function0 $onShare1;
    public final Function0 $onShare2;
    public final Function3 $onTabSelected;
    public final MineViewModel $viewModel;

    /**
     * The constructor order differs from the field order, and MineScreen receives the callbacks in
     * this constructor order, so callers must pass them in the callee's order.
     */
    public MineScreenWithStateLambda(MineViewModel viewModel, Function0 onBack, Function3 onTabSelected, Function0 onInvite, Function0 onShare1, Function0 onClose1, Function0 onClose2, Function0 onShare2, Function1 onItemClick, Function0 onRefresh, Function1 onCopy, Function0 onLogout, Function0 onOpen, int changed, int changed1, int defaults) {
        this.$viewModel = viewModel;
        this.$onBack = onBack;
        this.$onTabSelected = onTabSelected;
        this.$onInvite = onInvite;
        this.$onShare1 = onShare1;
        this.$onClose1 = onClose1;
        this.$onClose2 = onClose2;
        this.$onShare2 = onShare2;
        this.$onItemClick = onItemClick;
        this.$onRefresh = onRefresh;
        this.$onCopy = onCopy;
        this.$onLogout = onLogout;
        this.$onOpen = onOpen;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example, captured words 16 and 0 become updateChangedFlags(17) and
        // updateChangedFlags(0); the int passed to invoke is unboxed and discarded.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        MineScreenKt.MineScreen(this.$viewModel, this.$onBack, this.$onTabSelected, this.$onInvite, this.$onShare1, this.$onClose1, this.$onClose2, this.$onShare2, this.$onItemClick, this.$onRefresh, this.$onCopy, this.$onLogout, this.$onOpen, composer, changedFlags, changedFlags1, this.$$default);
        return Unit.INSTANCE;
    }
}
