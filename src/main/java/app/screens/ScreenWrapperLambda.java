/*
 * Holds the arguments for either an unmatch user card or a record button, and re-calls that
 * composable when invoked with a Composer, returning whatever the callee returns. The first
 * constructor sets kind 0 with a Visitor target. The second sets kind 1 and stores the long-press
 * callback in target, so the type held in target depends on kind.
 */
package app.screens;

import androidx.compose.runtime.Composer;

import app.improve.basicinfo.ImproveVoiceScreenKt;

import com.ixvera.globalchat.data.model.Visitor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenWrapperLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final int index;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public ScreenWrapperLambda(Visitor target, int index, boolean enabled, Function0 onClick, int changedFlags, int defaults) {
        this.kind = 0;
        this.target = target;
        this.index = index;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaults;
    }

    /**
     * The parameter order differs from the first constructor; onLongPress is stored in target and
     * cast back to Function0 for recordButton.
     */
    public ScreenWrapperLambda(boolean enabled, int index, int changedFlags, Function0 onClick, Function0 onLongPress, int defaults) {
        this.kind = 1;
        this.enabled = enabled;
        this.index = index;
        this.changedFlags = changedFlags;
        this.onClick = onClick;
        this.target = onLongPress;
        this.defaultFlags = defaults;
    }

    @Override
    public Object invoke(final Object arg1, final Object arg2) {
        switch (this.kind) {
        case 1:
            Composer composer2 = (Composer) arg1;
            ((Number) arg2).intValue();
            return ImproveVoiceScreenKt.recordButton(this.enabled, this.index, this.changedFlags, this.onClick, (Function0) this.target, composer2, this.defaultFlags);
        default:
            Composer composer = (Composer) arg1;
            ((Number) arg2).intValue();
            return UnmatchScreenKt.recomposeUnmatchUserCard((Visitor) this.target, this.index, this.enabled, this.onClick, composer, this.changedFlags, this.defaultFlags);
        }
    }
}
