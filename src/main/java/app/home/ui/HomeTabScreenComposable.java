package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel;

import app.compose.lambda.a_2;
import app.compose.lambda.l_2;
import app.compose.lambda.p_2;

import y8.c0_2;

/**
 * Re-invokes HomeTabScreen with its captured arguments. It returns c0_2.a, not the callee's
 * result.
 */
public final class HomeTabScreenComposable implements p_2 {
    public final int tab;
    public final a_2 firstAction;
    public final a_2 secondAction;
    public final p_2 content;
    public final l_2 onEvent;
    public final p_2 secondContent;
    public final HomeTabViewModel viewModel;
    public final int changedFlags;
    public final int defaultFlags;

    public HomeTabScreenComposable(int tab, a_2 firstAction, a_2 secondAction, p_2 content, l_2 onEvent, p_2 secondContent, HomeTabViewModel viewModel, int changedFlags, int defaultFlags) {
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
        // Bit 0 is set on the stored flags before updateChangedFlags, while defaultFlags pass
        // unchanged. The invoke-time flags argument is not used.
        HomeTabScreenKt.HomeTabScreen(this.tab, this.firstAction, this.secondAction, this.content, this.onEvent, this.secondContent, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return c0_2.a;
    }
}
