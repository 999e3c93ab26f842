package app.home.ui;

import androidx.compose.runtime.Composer;

import app.compose.lambda.a_2;
import app.compose.lambda.p_2;

/**
 * Replays one updateTopBar call with the selected tab and three actions. The invoke-time flags
 * argument is ignored in favour of the stored changedFlags.
 */
public final class ActionButtonComposable implements p_2 {
    public final int selectedTab;
    public final a_2 onLeftAction;
    public final a_2 onCenterAction;
    public final a_2 onRightAction;
    public final int changedFlags;

    public ActionButtonComposable(int selectedTab, a_2 onLeftAction, a_2 onCenterAction, a_2 onRightAction, int changedFlags) {
        this.selectedTab = selectedTab;
        this.onLeftAction = onLeftAction;
        this.onCenterAction = onCenterAction;
        this.onRightAction = onRightAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        return NewHomeScreenKt.updateTopBar(this.selectedTab, this.onLeftAction, this.onCenterAction, this.onRightAction, composer, this.changedFlags);
    }
}
