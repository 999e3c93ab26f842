/*
 * Repeats one of two composable calls with stored arguments when invoked with a Composer. Kind 0
 * calls FullScreenVideoPlayer and returns Unit; any other kind calls showMenuItemText and returns
 * its result.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.weldelia.ui.WeldeLiaDetailScreenKt;

import com.ixvera.globalchat.core.ui.components.FullScreenVideoPlayerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FullScreenVideoLambda implements Function2 {

    public final int kind;

    public final String videoUrl;
    public final Function0 onDismiss;
    public final boolean autoPlay;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Arguments map by position: the String to videoUrl, the Function0 to onDismiss, the boolean
     * to autoPlay, and the two ints to changedFlags and changedFlags2.
     */
    public FullScreenVideoLambda(
            String url,
            Function0 isPlaying,
            boolean thumbnailUrl,
            int modifier,
            int changedFlags,
            int kind) {
        this.kind = kind;
        this.videoUrl = url;
        this.onDismiss = isPlaying;
        this.autoPlay = thumbnailUrl;
        this.changedFlags = modifier;
        this.changedFlags2 = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer)a;
                ((Number)b).intValue();
                // Only this branch sets bit 0 of changedFlags and passes it through
                // updateChangedFlags, so a stored 2 becomes 3.
                FullScreenVideoPlayerKt.FullScreenVideoPlayer(
                        this.videoUrl,
                        this.onDismiss,
                        this.autoPlay,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.changedFlags2);
                return Unit.INSTANCE;
        }
        composer = (Composer)a;
        ((Number)b).intValue();
        // Here changedFlags goes first, before the String, and both flag values are passed as
        // stored.
        return WeldeLiaDetailScreenKt.showMenuItemText(
                this.changedFlags,
                this.videoUrl,
                this.autoPlay,
                this.onDismiss,
                composer,
                this.changedFlags2);
    }
}
