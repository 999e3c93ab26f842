package feature.square.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel;

import app.compose.lambda.a_2;
import app.compose.lambda.l_2;
import app.compose.lambda.p_2;
import app.compose.lambda.q_2;
import y8.c0_2;

/**
 * Restart block for VoiceSquareScreen. It keeps every argument of the original call so the
 * composition can run it again with the same values.
 */
public final class VoiceSquareScreenContent implements p_2 {
    public final VoiceSquareViewModel viewModel;
    public final p_2 topBar;
    public final p_2 bottomBar;
    public final l_2 onItemClick;
    public final a_2 onRefresh;
    public final q_2 actions;
    public final p_2 listContent;
    public final l_2 onSelect;
    public final LazyListState listState;
    public final Modifier modifier;
    public final int changedBits;
    public final int defaultBits;

    public VoiceSquareScreenContent(VoiceSquareViewModel viewModel, p_2 topBar, p_2 bottomBar, l_2 onItemClick, a_2 onRefresh, q_2 actions, p_2 listContent, l_2 onSelect, LazyListState listState, Modifier modifier, int changedBits, int defaultBits) {
        this.viewModel = viewModel;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.onItemClick = onItemClick;
        this.onRefresh = onRefresh;
        this.actions = actions;
        this.listContent = listContent;
        this.onSelect = onSelect;
        this.listState = listState;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is ignored. Bit 0 is set on the captured flags to force the
        // re-run, and updateChangedFlags adjusts them for a restart. defaultBits passes through
        // unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int defaultBits = this.defaultBits;
        VoiceSquareScreenKt.VoiceSquareScreen(this.viewModel, this.topBar, this.bottomBar, this.onItemClick, this.onRefresh, this.actions, this.listContent, this.onSelect, this.listState, this.modifier, composer, updatedFlags, defaultBits);
        return c0_2.a;
    }
}
