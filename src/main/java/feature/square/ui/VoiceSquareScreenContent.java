/*
 * Keeps every argument of VoiceSquareScreenKt.VoiceSquareScreen except the composer, and repeats
 * that call on each invoke with the composer passed in. The view model, two Function2 bars, the
 * callbacks, the list state and the modifier go through unchanged. The changed bits are ORed with
 * 1 and passed through updateChangedFlags. Invoke returns Unit, not the call's result.
 */
package feature.square.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class VoiceSquareScreenContent implements Function2 {
    public final VoiceSquareViewModel viewModel;
    public final Function2 topBar;
    public final Function2 bottomBar;
    public final Function1 onItemClick;
    public final Function0 onRefresh;
    public final Function3 actions;
    public final Function2 listContent;
    public final Function1 onSelect;
    public final LazyListState listState;
    public final Modifier modifier;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Parameter order matches the VoiceSquareScreen call, with the composer inserted before the
     * two int words.
     */
    public VoiceSquareScreenContent(VoiceSquareViewModel viewModel, Function2 topBar, Function2 bottomBar, Function1 onItemClick, Function0 onRefresh, Function3 actions, Function2 listContent, Function1 onSelect, LazyListState listState, Modifier modifier, int changedBits, int defaultBits) {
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
        // For example, stored changed bits of 6 become 7 before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // The default bits are forwarded as stored.
        int defaultBits = this.defaultBits;
        VoiceSquareScreenKt.VoiceSquareScreen(this.viewModel, this.topBar, this.bottomBar, this.onItemClick, this.onRefresh, this.actions, this.listContent, this.onSelect, this.listState, this.modifier, composer, updatedFlags, defaultBits);
        return Unit.INSTANCE;
    }
}
