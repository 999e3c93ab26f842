/*
 * Holds the label, selected flag, click callback and modifier of one feedback-type chip, plus two
 * flag ints, and redraws the chip when called with a Composer and an Integer. invoke passes all
 * six values unchanged to renderFeedbackTypeChip.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LabeledOptionLambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 callback;
    public final Modifier modifier;
    public final int changedFlag;
    public final int changedFlag2;

    public LabeledOptionLambda(String label, boolean flag, kotlin.jvm.functions.Function0 onClick, Modifier modifier, int changedFlag, int changedFlag2) {
        this.label = label;
        this.flag = flag;
        this.callback = onClick;
        this.modifier = modifier;
        this.changedFlag = changedFlag;
        this.changedFlag2 = changedFlag2;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer heapComposer = (Composer) param1;
        ((Integer) param2).intValue();
        int newChangedFlag = this.changedFlag;
        int i2 = this.changedFlag2;
        // The chip call's result is returned as it is, not replaced by kotlin.Unit.INSTANCE.
        return FeedbackScreenKt.renderFeedbackTypeChip(this.label, this.flag, this.callback, this.modifier, heapComposer, newChangedFlag, i2);
    }
}
