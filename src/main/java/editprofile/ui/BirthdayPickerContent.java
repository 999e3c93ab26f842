/*
 * Captures a min, a max and an initial value plus three Function1 callbacks for year, month and
 * day, and replays a BirthdaySelector call with them and the current composer on each invoke.
 */
package editprofile.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BirthdayPickerContent implements Function2 {
    public final int minValue;
    public final int maxValue;
    public final int initialValue;
    public final Function1 onYearChanged;
    public final Function1 onMonthChanged;
    public final Function1 onDayChanged;
    public final int changedFlags;

    public BirthdayPickerContent(int minValue, int maxValue, int initialValue, Function1 onYearChanged, Function1 onMonthChanged, Function1 onDayChanged, int changedFlags) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.initialValue = initialValue;
        this.onYearChanged = onYearChanged;
        this.onMonthChanged = onMonthChanged;
        this.onDayChanged = onDayChanged;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlagsToken) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlagsToken).intValue();
        // Only one flag int is captured, and it is passed as stored, with no bit forced on and no
        // updateChangedFlags; the three callbacks share one type, so their order must follow
        // BirthdaySelector's parameters.
        EditBasicInfoScreenKt.BirthdaySelector(this.minValue, this.maxValue, this.initialValue, this.onYearChanged, this.onMonthChanged, this.onDayChanged, composer, this.changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
