/*
 * Captures all arguments of one SwipeableProfileCardHost call, the user lists, index, view model,
 * permission launcher, content lambdas and actions, together with three flag words. When invoked
 * with a Composer, it replays that call. It is the only wrapper in this package that returns the
 * callee's result instead of Unit.INSTANCE.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds twelve call arguments plus changedFlags, changedFlagsHigh and defaultFlags, which are
 * passed to the host after the composer in that order.
 */
public final class HomeTabComposable implements Function2 {
    /**
     * Both lists are stored by reference without copying, so changes made to them later are seen
     * on the next invoke.
     */
    public final List primaryUsers;
    public final List secondaryUsers;
    public final int currentIndex;
    public final HomeTabViewModel viewModel;
    public final androidx.activity.compose.ManagedActivityResultLauncher permissionLauncher;
    public final Function2 firstContent;
    public final Function2 secondContent;
    public final Function1 onItemSelected;
    public final Modifier modifier;
    public final Function0 onLeftAction;
    public final Function0 onRightAction;
    public final Function0 onExtraAction;
    public final int changedFlags;
    public final int changedFlagsHigh;
    public final int defaultFlags;

    public HomeTabComposable(List primaryUsers, List secondaryUsers, int currentIndex, HomeTabViewModel viewModel, androidx.activity.compose.ManagedActivityResultLauncher permissionLauncher, Function2 firstContent, Function2 secondContent, Function1 onItemSelected, Modifier modifier, Function0 onLeftAction, Function0 onRightAction, Function0 onExtraAction, int changedFlags, int changedFlagsHigh, int defaultFlags) {
        this.primaryUsers = primaryUsers;
        this.secondaryUsers = secondaryUsers;
        this.currentIndex = currentIndex;
        this.viewModel = viewModel;
        this.permissionLauncher = permissionLauncher;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.onItemSelected = onItemSelected;
        this.modifier = modifier;
        this.onLeftAction = onLeftAction;
        this.onRightAction = onRightAction;
        this.onExtraAction = onExtraAction;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // composerArg must be a Composer. flagsArg is unboxed right after and its value dropped,
        // so a null there throws NullPointerException before the host is called.
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        int changedFlagsHigh = this.changedFlagsHigh;
        int defaultFlags = this.defaultFlags;
        // The arguments follow constructor order, with the composer placed between onExtraAction
        // and the three flag words; the flags are not passed through updateChangedFlags.
        return HomeTabScreenKt.SwipeableProfileCardHost(this.primaryUsers, this.secondaryUsers, this.currentIndex, this.viewModel, this.permissionLauncher, this.firstContent, this.secondContent, this.onItemSelected, this.modifier, this.onLeftAction, this.onRightAction, this.onExtraAction, composer, this.changedFlags, changedFlagsHigh, defaultFlags);
    }
}
