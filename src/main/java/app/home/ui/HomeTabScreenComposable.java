/*
 * Captures the arguments of one HomeTabScreen call, a tab index, two actions, two content lambdas,
 * an event callback and the view model, so it can be replayed with a new Composer. On invoke the
 * stored changed mask gets its lowest bit set and goes through updateChangedFlags, while
 * defaultFlags passes unchanged.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Re-invokes HomeTabScreen with its captured arguments. It returns Unit.a, not the callee's
 * result.
 */
public final class HomeTabScreenComposable implements Function2 {
    public final int tab;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function2 content;
    public final Function1 onEvent;
    public final Function2 secondContent;
    public final HomeTabViewModel viewModel;
    /**
     * Kept as given: the low bit is added only at invoke time, so the field itself never changes.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public HomeTabScreenComposable(int tab, Function0 firstAction, Function0 secondAction, Function2 content, Function1 onEvent, Function2 secondContent, HomeTabViewModel viewModel, int changedFlags, int defaultFlags) {
        this.tab = tab;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.content = content;
        this.onEvent = onEvent;
        this.secondContent = secondContent;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Example: a stored changedFlags of 6 becomes 7 before updateChangedFlags, and a stored 7
        // stays 7; the invoke-time flags argument plays no part.
        HomeTabScreenKt.HomeTabScreen(this.tab, this.firstAction, this.secondAction, this.content, this.onEvent, this.secondContent, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
