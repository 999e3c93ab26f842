/*
 * Captures a BoxScope, two ints, a boolean, three callbacks and a changed-flags word, and on
 * invoke replays them into HomeTabScreenKt.CompletedView with the supplied Composer. The second
 * invoke argument is ignored. The stored flags, with the low bit set and then passed through
 * updateChangedFlags, are used instead, and the result is always Unit.
 */
package app.home.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Re-runs CompletedView inside the captured BoxScope with the send, cancel and play callbacks
 * (held in onClose, onDone and onRetry).
 */
public final class CompletedViewLambda implements Function2 {

    // 原 Kotlin匿名类/lambda的捕获变量
    public final BoxScope scope;
    public final Function0 onClose;
    public final boolean total;
    public final int index;
    public final int level;
    public final Function0 onDone;
    public final Function0 onRetry;
    public final int changedFlags;

    /**
     * Parameters arrive in the callee's own argument order, which differs from the field
     * declaration order, so match them by name when adding one.
     */
    public CompletedViewLambda(BoxScope scope, int index, boolean total, int level, Function0 onClose, Function0 onDone, Function0 onRetry, int changedFlags) {
        this.scope = scope;
        this.index = index;
        this.total = total;
        this.level = level;
        this.onClose = onClose;
        this.onDone = onDone;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        HomeTabScreenKt.CompletedView(this.scope, this.index, this.total, this.level, this.onClose, this.onDone, this.onRetry, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
