/*
 * Captures a RecordState, two ints, a recording flag, three callbacks and one flag word, and on
 * invoke replays them with the given Composer into HomeTabScreenKt.VoiceRecordOverlay, returning
 * Unit.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.ixvera.globalchat.feature.home.viewmodel.RecordState;
import kotlin.Unit;

public final class VoiceRecordOverlayLambda implements Function2 {

    public final int changedFlags;
    public final boolean recording;
    public final Function0 onStop;
    public final Function0 onCancel;
    public final int step;
    public final RecordState state;
    public final Function0 onSend;
    public final int level;

    /**
     * Parameters come in the callee's order (state, step, recording, level, onStop, onCancel,
     * onSend, flags), which the field declarations do not follow.
     */
    public VoiceRecordOverlayLambda(RecordState state, int step, boolean recording, int level, Function0 onStop, Function0 onCancel, Function0 onSend, int changedFlags) {
        this.state = state;
        this.step = step;
        this.recording = recording;
        this.level = level;
        this.onStop = onStop;
        this.onCancel = onCancel;
        this.onSend = onSend;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        // The low bit is set before updateChangedFlags, as in the other single-word wrappers, and
        // the second invoke argument is ignored.
        final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        HomeTabScreenKt.VoiceRecordOverlay(this.state, this.step, this.recording, this.level, this.onStop, this.onCancel, this.onSend, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
