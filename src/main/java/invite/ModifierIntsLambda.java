package invite;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for WalletCard, carrying a modifier, the iconRes and titleRes ints, a
 * click callback and a count.
 */
public final class ModifierIntsLambda implements Function2 {
    public final Modifier $modifier;
    public final int $iconRes;
    public final int $titleRes;
    public final Function0 $onClick;
    public final int $count;
    public final int $$changed;
    public final int $$default;

    public ModifierIntsLambda(Modifier modifier, int iconRes, int titleRes, Function0 onClick, int count, int changed, int defaults) {
        this.$modifier = modifier;
        this.$iconRes = iconRes;
        this.$titleRes = titleRes;
        this.$onClick = onClick;
        this.$count = count;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int defaults = this.$$default;
        // Flags pass through updateChangedFlags with the force bit; defaults are forwarded raw.
        MineScreenKt.WalletCard(this.$modifier, this.$iconRes, this.$titleRes, this.$onClick, this.$count, composer, changed, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
