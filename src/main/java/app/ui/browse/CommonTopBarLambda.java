/*
 * Stores the ten arguments of one CommonTopBar call. When invoked, it takes the Composer from its
 * first argument and calls CommonTopBar again with the stored title, back handler, colors, back
 * settings and content slots.
 */
package app.ui.browse;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * Restart callback for the top bar; both colors are held as long values and passed through, and
 * titleContent and actions are kotlin.jvm.functions.Function2 values forwarded as they are.
 */
public final class CommonTopBarLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final kotlin.jvm.functions.Function0 onBack;
    public final long backgroundColor;
    public final long contentColor;
    public final boolean showBack;
    public final int backIcon;
    public final kotlin.jvm.functions.Function2 titleContent;
    public final kotlin.jvm.functions.Function2 actions;
    public final int changed;
    public final int defaults;

    /**
     * No argument is checked here, so a null title or callback is stored and reaches CommonTopBar
     * unchanged.
     */
    public CommonTopBarLambda(String title, kotlin.jvm.functions.Function0 onBack, long backgroundColor, long contentColor, boolean showBack, int backIcon, kotlin.jvm.functions.Function2 titleContent, kotlin.jvm.functions.Function2 actions, int changed, int defaults) {
        this.title = title;
        this.onBack = onBack;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.showBack = showBack;
        this.backIcon = backIcon;
        this.titleContent = titleContent;
        this.actions = actions;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawForce) {
        // The second argument is only unboxed, which throws if it is not an Integer; its value is
        // not used.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawForce).intValue();
        // The composer goes in just before the two flag words. changed gets its low bit set and
        // passes through updateChangedFlags, while defaults stays unchanged. For example, changed
        // 0 is sent as updateChangedFlags(1).
        CommonTopBarKt.CommonTopBar(this.title, this.onBack, this.backgroundColor, this.contentColor, this.showBack, this.backIcon, this.titleContent, this.actions, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
