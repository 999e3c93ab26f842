/*
 * Repeats a PullRefreshContainer call with a fixed refreshing flag, refresh callback, Modifier and
 * content lambda, passing the Composer given to invoke and returning Unit.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PullRefreshLambda implements Function2 {

    public final boolean refreshing;
    public final Function0 onRefresh;
    public final Modifier modifier;
    public final Function2 content;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * The first argument is the Function0 and the second the boolean, so onRefresh and refreshing
     * arrive in the opposite order to the one the call below uses.
     */
    public PullRefreshLambda(
            Function0 refreshing,
            boolean modifier,
            Modifier function0,
            Function2 content,
            int changedFlags,
            int changedFlags2) {
        this.refreshing = modifier;
        this.onRefresh = refreshing;
        this.modifier = function0;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer)a;
        ((Number)b).intValue();
        // changedFlags has bit 0 set before updateChangedFlags; changedFlags2 is forwarded
        // unchanged.
        PullRefreshContainerKt.PullRefreshContainer(
                this.refreshing,
                this.onRefresh,
                this.modifier,
                this.content,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.changedFlags2);
        return Unit.INSTANCE;
    }
}
