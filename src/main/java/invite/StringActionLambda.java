package invite;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for StatisticItemWithBadge. There is no defaults mask, so all three strings and
 * onRefresh are always supplied.
 */
public final class StringActionLambda implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final String $detail;
    public final Function0 $onRefresh;
    public final int $$changed;

    public StringActionLambda(String title, String subtitle, String detail, Function0 onRefresh, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$detail = detail;
        this.$onRefresh = onRefresh;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        Function0 onRefresh = this.$onRefresh;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Flags get the force bit and are updated before the restart.
        MineScreenKt.StatisticItemWithBadge(this.$title, this.$subtitle, this.$detail, onRefresh, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
