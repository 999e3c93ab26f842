/*
 * Replays HomeTabScreenKt.RecordingView in the captured BoxScope with the stored width and height
 * when invoked with a Composer, returning Unit.
 */
package app.home.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecordingViewLambda implements Function2 {

    public final BoxScope scope;
    public final int height;
    public final int width;
    public final int changedFlags;

    public RecordingViewLambda(BoxScope scope, int width, int height, int changedFlags) {
        this.scope = scope;
        this.width = width;
        this.height = height;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        // As in CompletedViewLambda, the low bit is set on the stored flags before
        // updateChangedFlags, and the second invoke argument is not used.
        final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        HomeTabScreenKt.RecordingView(this.scope, this.width, this.height, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
