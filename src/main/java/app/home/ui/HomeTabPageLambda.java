/*
 * Holds every argument of HomeTabScreenKt.SwipeableProfileCardHostAlt so the call can be issued
 * again with nothing but a Composer. Fifteen final fields are set once in the constructor, and
 * invoke passes them on in a single call. Its twin HomeTabContentLambda keeps the same fields and
 * flag handling but targets SwipeableProfileCardHostLast, so parameter changes must go to the
 * wrapper whose callee changed.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeTabPageLambda implements Function2 {

    // 原 Kotlin匿名类/lambda的捕获变量
    public final HomeTabViewModel viewModel;
    public final List items;
    public final int selectedTab;
    public final int changedFlags;
    public final List sections;
    public final Modifier modifier;
    public final Function2 bottomBar;
    public final Function1 onTabSelected;
    public final androidx.activity.compose.ManagedActivityResultLauncher tabState;
    public final Function0 onRetry;
    public final int changedFlags1;
    public final Function0 onLoadMore;
    public final Function0 onRefresh;
    public final Function2 topBar;
    public final int changedFlags2;

    /**
     * The parameter order is the callee's order (items, sections, selectedTab, viewModel,
     * tabState, topBar, bottomBar, onTabSelected, modifier, onRefresh, onLoadMore, onRetry, then
     * three flag words) rather than the field order, and invoke reuses exactly that sequence.
     */
    public HomeTabPageLambda(List items, List sections, int selectedTab, HomeTabViewModel viewModel, androidx.activity.compose.ManagedActivityResultLauncher tabState, Function2 topBar, Function2 bottomBar, Function1 onTabSelected, Modifier modifier, Function0 onRefresh, Function0 onLoadMore, Function0 onRetry, int changedFlags, int changedFlags1, int changedFlags2) {
        this.items = items;
        this.sections = sections;
        this.selectedTab = selectedTab;
        this.viewModel = viewModel;
        this.tabState = tabState;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.onTabSelected = onTabSelected;
        this.modifier = modifier;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The cast throws ClassCastException when the first argument is anything other than a
        // Composer, so nothing is drawn in that case.
        final Composer composer = (Composer) p1;
        // The second argument is ignored. The first flag word gets the force bit, the first two go
        // through updateChangedFlags, the last (the defaults) as it is, and the callee's return
        // value is passed back.
        return HomeTabScreenKt.SwipeableProfileCardHostAlt(this.items, this.sections, this.selectedTab, this.viewModel, this.tabState, this.topBar, this.bottomBar, this.onTabSelected, this.modifier, this.onRefresh, this.onLoadMore, this.onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.changedFlags2);
    }
}
