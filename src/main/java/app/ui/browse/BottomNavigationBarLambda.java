/*
 * Stores the arguments of one BottomNavigationBar call so it can be run again. When invoked, it
 * takes the Composer from its first argument and calls BottomNavigationBar with the same selected
 * tab, callback, badge count, modifier and color.
 */
package app.ui.browse;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class BottomNavigationBarLambda implements kotlin.jvm.functions.Function2 {
    public final HomeTab selectedTab;
    public final kotlin.jvm.functions.Function1 onTabSelected;
    public final int badgeCount;
    public final Modifier modifier;
    public final long backgroundColor;
    public final int changed;
    public final int defaults;

    public BottomNavigationBarLambda(HomeTab selectedTab, kotlin.jvm.functions.Function1 onTabSelected, int badgeCount, Modifier modifier, long backgroundColor, int changed, int defaults) {
        this.selectedTab = selectedTab;
        this.onTabSelected = onTabSelected;
        this.badgeCount = badgeCount;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawForce) {
        // The second argument is only cast to Integer and its value is thrown away. Anything other
        // than an Integer there throws ClassCastException.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawForce).intValue();
        // The low bit of changed is set and the result goes through updateChangedFlags, while
        // defaults is passed unchanged. For example, a captured changed of 4 is sent as
        // updateChangedFlags(5).
        BottomNavigationBarKt.BottomNavigationBar(this.selectedTab, this.onTabSelected, this.badgeCount, this.modifier, this.backgroundColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
