/*
 * Captures one user card's data, click handlers and changed mask, so that each invoke with a
 * Composer draws the same card again.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.data.model.HomeUser;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays one UserCard call with the captured user, scale and index. The invoke-time flags
 * argument is dropped, and the stored changedFlags is used instead.
 */
public final class HomeUserComposable implements Function2 {
    public final HomeUser user;
    /**
     * scale and index are fixed at construction; a card with a different scale needs a new
     * instance.
     */
    public final float scale;
    public final int index;
    public final Function0 onClick;
    public final Function0 onSecondaryClick;
    public final int changedFlags;

    public HomeUserComposable(HomeUser user, float scale, int index, Function0 onClick, Function0 onSecondaryClick, int changedFlags) {
        this.user = user;
        this.scale = scale;
        this.index = index;
        this.onClick = onClick;
        this.onSecondaryClick = onSecondaryClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The lowest bit is set before updateChangedFlags: a stored 0 becomes 1, and a stored 4
        // becomes 5.
        NewHomeScreenKt.UserCard(this.user, this.scale, this.index, this.onClick, this.onSecondaryClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
