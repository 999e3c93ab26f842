package app.home.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import app.compose.lambda.a_2;
import app.compose.lambda.l_2;
import app.compose.lambda.p_2;

/**
 * Replays one updateIrregularUserGrid call. isLoading and hasMore are captured at construction, so
 * later changes are not seen until a new instance is built.
 */
public final class UserListComposable implements p_2 {
    public final List users;
    public final int selectedIndex;
    public final l_2 onItemAction;
    public final l_2 onItemSecondaryAction;
    public final a_2 onLoadMore;
    public final boolean isLoading;
    public final boolean hasMore;
    public final int changedFlags;

    public UserListComposable(List users, int selectedIndex, l_2 onItemAction, l_2 onItemSecondaryAction, a_2 onLoadMore, boolean isLoading, boolean hasMore, int changedFlags) {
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
        return NewHomeScreenKt.updateIrregularUserGrid(this.users, this.selectedIndex, this.onItemAction, this.onItemSecondaryAction, this.onLoadMore, this.isLoading, this.hasMore, composer, this.changedFlags);
    }
}
