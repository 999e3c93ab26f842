/*
 * Captures the arguments of one settings row so the row can be drawn again later from a Composer
 * and an Integer. invoke passes them to SettingItem and returns kotlin.Unit.INSTANCE.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;

/**
 * The title, value, flag, callback and both flag ints go to SettingItem unchanged.
 */
public final class LabeledFieldLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String value;
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 callback;
    public final int changedFlag0;
    public final int changedFlag1;

    public LabeledFieldLambda(String title, String value, boolean flag, kotlin.jvm.functions.Function0 onClick, int changedFlag0, int changedFlag1) {
        this.title = title;
        this.value = value;
        this.flag = flag;
        this.callback = onClick;
        this.changedFlag0 = changedFlag0;
        this.changedFlag1 = changedFlag1;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        // Unlike several wrappers in this package, these flags are not given bit 0 or run through
        // updateChangedFlags.
        int i = this.changedFlag0;
        int i2 = this.changedFlag1;
        SettingsScreenKt.SettingItem(this.title, this.value, this.flag, this.callback, composer, i, i2);
        return kotlin.Unit.INSTANCE;
    }
}
