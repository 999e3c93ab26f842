/*
 * Repeats a ProfileScreenKt.ActionCircleButtonEntry call with its stored index, two floats and
 * callback each time it is invoked with a Composer.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;

public final class SliderLambda implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final float minValue;
    public final float maxValue;
    public final kotlin.jvm.functions.Function0 onValueChange;
    public final int changed;
    public final int changed2;

    public SliderLambda(int index, float minValue, float maxValue, kotlin.jvm.functions.Function0 onValueChange, int changed, int i) {
        this.index = index;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.onValueChange = onValueChange;
        this.changed = changed;
        changed2 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = changed;
        int i2 = changed2;
        // minValue and maxValue are passed on with no ordering or range check; changed and
        // changed2 follow the composer in that order.
        return ProfileScreenKt.ActionCircleButtonEntry(index, minValue, maxValue, onValueChange, composer, i, i2);
    }
}
