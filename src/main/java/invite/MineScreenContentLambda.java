/*
 * Carries one call's modifier, UI state and four callbacks so that UserInfoCard can be run again.
 * Invoke supplies the composer it is given, and the only value it changes is the flag word.
 */
package invite;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.ixvera.globalchat.feature.mine.viewmodel.MineUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for UserInfoCard. Unlike the overlay blocks, it forwards the captured flags
 * with the force bit set and the defaults mask as it is, without updateChangedFlags.
 */
public final class MineScreenContentLambda implements Function2 {
    public final int $$changed;
    /**
     * Forwarded without change, so the replayed call receives the same defaults mask as the first
     * call.
     */
    public final int $$default;
    public final Modifier $modifier;
    public final Function0 $onInviteClick;
    public final Function1 $onItemClick;
    public final Function0 $onRefresh;
    public final Function0 $onSettingsClick;
    public final MineUiState $uiState;

    public MineScreenContentLambda(Modifier modifier, MineUiState uiState, Function0 onSettingsClick, Function0 onInviteClick, Function1 onItemClick, Function0 onRefresh, int changed, int defaults) {
        this.$modifier = modifier;
        this.$uiState = uiState;
        this.$onSettingsClick = onSettingsClick;
        this.$onInviteClick = onInviteClick;
        this.$onItemClick = onItemClick;
        this.$onRefresh = onRefresh;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming int is only null-checked by getClass; the captured word with bit 0 set, for
        // example 6 becoming 7, is what UserInfoCard receives.
        int changed = this.$$changed | 1;
        int defaults = this.$$default;
        MineScreenKt.UserInfoCard(this.$modifier, this.$uiState, this.$onSettingsClick, this.$onInviteClick, this.$onItemClick, this.$onRefresh, composer, changed, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
