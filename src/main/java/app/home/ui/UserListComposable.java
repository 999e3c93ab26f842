/*
 * Captures one IrregularUserGrid call: the user list, the selected index, two per-item callbacks,
 * a load-more action, loading and has-more booleans and a changed mask. It replays the call with
 * the Composer given to invoke.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays one IrregularUserGrid call. isLoading and hasMore are captured at construction, so
 * later changes are not seen until a new instance is built.
 */
public final class UserListComposable implements Function2 {
    /**
     * Stored by reference, so changes made later to this list are visible, unlike the two booleans
     * copied below.
     */
    public final List users;
    public final int selectedIndex;
    public final Function1 onItemAction;
    public final Function1 onItemSecondaryAction;
    public final Function0 onLoadMore;
    public final boolean isLoading;
    public final boolean hasMore;
    public final int changedFlags;

    public UserListComposable(List users, int selectedIndex, Function1 onItemAction, Function1 onItemSecondaryAction, Function0 onLoadMore, boolean isLoading, boolean hasMore, int changedFlags) {
        this.users = users;
        this.selectedIndex = selectedIndex;
        this.onItemAction = onItemAction;
        this.onItemSecondaryAction = onItemSecondaryAction;
        this.onLoadMore = onLoadMore;
        this.isLoading = isLoading;
        this.hasMore = hasMore;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Arguments go in constructor order with the composer before changedFlags, which passes
        // through as stored with no low bit added.
        NewHomeScreenKt.IrregularUserGrid(this.users, this.selectedIndex, this.onItemAction, this.onItemSecondaryAction, this.onLoadMore, this.isLoading, this.hasMore, composer, this.changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
