/*
 * Stores the arguments of one bottom navigation item: its tab, the selected tab, a Context, the
 * badge count, a click handler and a color. When invoked, it replays them through
 * BottomNavItemRestart with the Composer taken from its first argument.
 */
package app.ui.browse;

import android.content.Context;

import androidx.compose.runtime.Composer;

public final class NavBarLambda implements kotlin.jvm.functions.Function2 {
    public final HomeTab tab;
    public final HomeTab selectedTab;
    public final Context context;
    public final int badgeCount;
    public final kotlin.jvm.functions.Function0 onClick;
    public final long color;
    public final int changed;
    public final int defaults;

    public NavBarLambda(HomeTab tab, HomeTab selectedTab, Context context, int badgeCount, kotlin.jvm.functions.Function0 onClick, long color, int changed, int defaults) {
        this.tab = tab;
        this.selectedTab = selectedTab;
        this.context = context;
        this.badgeCount = badgeCount;
        this.onClick = onClick;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawForce) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawForce).intValue();
        // Unlike BottomNavigationBarLambda, this returns whatever BottomNavItemRestart returns,
        // and it passes changed and defaults unchanged, with no low bit set.
        return BottomNavigationBarKt.BottomNavItemRestart(this.tab, this.selectedTab, this.context, this.badgeCount, this.onClick, this.color, composer, this.changed, this.defaults);
    }
}
