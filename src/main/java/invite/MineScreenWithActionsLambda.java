/*
 * Replays MenuList with a captured modifier, an enabled flag, three ints, a Function3, three
 * no-argument callbacks and a count. The flag word gains bit 0, and the defaults mask is forwarded
 * as stored.
 */
package invite;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart block for MenuList. It captures ten arguments plus the raw flags and defaults
 * mask.
 */
public final class MineScreenWithActionsLambda implements Function2 {
    public final Modifier $modifier;
    public final boolean $enabled;
    public final int $first;
    public final int $second;
    public final int $third;
    public final Function3 $onTabSelected;
    public final Function0 $onInvite;
    public final Function0 $onShare1;
    public final Function0 $onClose1;
    public final int $count;
    public final int $$changed;
    /**
     * Passed unmodified as the last argument, so the replay receives the same mask as the first
     * call.
     */
    public final int $$default;

    public MineScreenWithActionsLambda(Modifier modifier, boolean enabled, int first, int second, int third, Function3 onTabSelected, Function0 onInvite, Function0 onShare1, Function0 onClose1, int count, int changed, int defaults) {
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$first = first;
        this.$second = second;
        this.$third = third;
        this.$onTabSelected = onTabSelected;
        this.$onInvite = onInvite;
        this.$onShare1 = onShare1;
        this.$onClose1 = onClose1;
        this.$count = count;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // No updateChangedFlags here: a captured 0b1010 reaches MenuList as 0b1011 with its other
        // bits untouched, and the argument to invoke is used only for its null check.
        int changed = this.$$changed | 1;
        int defaults = this.$$default;
        MineScreenKt.MenuList(this.$modifier, this.$enabled, this.$first, this.$second, this.$third, this.$onTabSelected, this.$onInvite, this.$onShare1, this.$onClose1, this.$count, composer, changed, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
