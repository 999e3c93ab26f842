/*
 * Captures the arguments of one GiftButton__jt2gSs call and repeats that call with the Composer
 * given each time it is invoked, returning Unit.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GiftButtonLambda implements Function2 {

    public final int giftId;
    public final Function0 onClick;
    public final Modifier modifier;
    public final float size;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Arguments map by position to giftId, onClick, modifier, size, changedFlags and
     * changedFlags2.
     */
    public GiftButtonLambda(
            int i,
            Function0 function0,
            Modifier u,
            float v,
            int function2,
            int m) {
        this.giftId = i;
        this.onClick = function0;
        this.modifier = u;
        this.size = v;
        this.changedFlags = function2;
        this.changedFlags2 = m;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer)a;
        ((Number)b).intValue();
        // changedFlags gains bit 0 and passes through updateChangedFlags, so 0 becomes 1 before
        // the call; changedFlags2 is not altered.
        GiftSelectorKt.GiftButton__jt2gSs(
                this.giftId,
                this.onClick,
                this.modifier,
                this.size,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.changedFlags2);
        return Unit.INSTANCE;
    }
}
