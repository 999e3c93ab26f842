/*
 * Captures the arguments of one FilterChip call, the label, selected state, click action, modifier
 * and enabled state with two flag words. Invoking it with a Composer draws that chip again.
 */
package app.ui.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of one FilterChip call so it can be replayed with any composer.
 */
public final class ToggleComposableLambda implements Function2 {
    public final Function0 onClick;
    public final String label;
    public final boolean selected;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Constructor order matches FilterChip's argument order apart from the composer, not the order
     * in which the fields are declared.
     */
    public ToggleComposableLambda(String label, boolean selected, Function0 onClick, Modifier modifier, boolean enabled, int changedFlags, int defaultFlags) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        Function0 clickAction = this.onClick;
        // selected and enabled are fixed at construction, so a change of state needs a new
        // instance. Both flag words pass as they are, without a low bit or updateChangedFlags.
        FilterScreenKt.FilterChip(this.label, this.selected, clickAction, this.modifier, this.enabled, composer, this.changedFlags, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
