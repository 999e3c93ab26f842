package invite;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for VipCard, holding a modifier, the isEnabled flag, the text, two
 * callbacks and a count.
 */
public final class ModifierStringInputLambda implements Function2 {
    public final Modifier $modifier;
    public final boolean $isEnabled;
    public final String $text;
    public final Function0 $onRefresh;
    public final Function1 $onDisable;
    public final int $count;
    public final int $$changed;
    public final int $$default;

    public ModifierStringInputLambda(Modifier modifier, boolean isEnabled, String text, Function0 onRefresh, Function1 onDisable, int count, int changed, int defaults) {
        this.$modifier = modifier;
        this.$isEnabled = isEnabled;
        this.$text = text;
        this.$onRefresh = onRefresh;
        this.$onDisable = onDisable;
        this.$count = count;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = this.$$changed;
        int defaults = this.$$default;
        // The flags get the force bit and go through updateChangedFlags; the defaults reach the
        // callee unchanged.
        MineScreenKt.VipCard(this.$modifier, this.$isEnabled, this.$text, this.$onRefresh, this.$onDisable, this.$count, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
