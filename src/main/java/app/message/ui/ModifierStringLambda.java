/*
 * Stores one FeatureCard call's inputs and repeats the call on invoke, taking the Composer from
 * the first argument and returning Unit.
 */
package app.message.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Re-invokes FeatureCard for one card, with its icon, title, count and color fixed at
 * construction.
 */
public final class ModifierStringLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final int icon;
    public final String title;
    public final int count;
    /**
     * color is held as a long and forwarded without conversion.
     */
    public final long color;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int defaults;

    public ModifierStringLambda(Modifier modifier, int icon, String title, int count, long color, kotlin.jvm.functions.Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.icon = icon;
        this.title = title;
        // count is forwarded unchecked, so zero or negative values reach FeatureCard as given.
        this.count = count;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        ((Integer) changedFlags).intValue();
        // The captured changed and defaults flags are forwarded as they are; the Integer
        // argument's value does not reach FeatureCard.
        MessageScreenKt.FeatureCard(this.modifier, this.icon, this.title, this.count, this.color, this.onClick, composer, this.changed, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
