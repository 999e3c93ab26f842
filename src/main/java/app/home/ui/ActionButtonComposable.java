/*
 * Captures the arguments of one TopBar call, so that invoking it with a Composer redraws the bar
 * with the same tab and callbacks.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays one TopBar call with the selected tab and three actions. The invoke-time flags
 * argument is ignored in favour of the stored changedFlags.
 */
public final class ActionButtonComposable implements Function2 {
    public final int selectedTab;
    public final Function0 onLeftAction;
    public final Function0 onCenterAction;
    public final Function0 onRightAction;
    public final int changedFlags;

    public ActionButtonComposable(int selectedTab, Function0 onLeftAction, Function0 onCenterAction, Function0 onRightAction, int changedFlags) {
        this.selectedTab = selectedTab;
        this.onLeftAction = onLeftAction;
        this.onCenterAction = onCenterAction;
        this.onRightAction = onRightAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // A composerArg that is not a Composer throws ClassCastException here, before TopBar runs.
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // changedFlags goes through as stored: unlike HomeUserComposable, no low bit is set and
        // updateChangedFlags is not applied.
        NewHomeScreenKt.TopBar(this.selectedTab, this.onLeftAction, this.onCenterAction, this.onRightAction, composer, this.changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
