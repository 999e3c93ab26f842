/*
 * Holds every argument of one TranslatableText call and repeats that call with the Composer passed
 * to invoke, returning Unit. The values are fixed at construction, so each invocation makes the
 * same call; only the three trailing ints are processed before they are passed on.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes TranslatableText with all fifteen captured values.
 */
public final class TranslatableTextLambda implements Function2 {

    public final String text;
    public final String fallbackText;
    public final boolean isEnabled;
    public final int maxLines;
    public final Function0 onClick;
    public final boolean expanded;
    public final Function1 onToggle;
    public final long color;
    public final long backgroundColor;
    public final long borderColor;
    public final long shadowColor;
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlags2;
    public final int flags;

    /**
     * Arguments map by position; the last three ints, named i, changedFlags2 and androidInterop,
     * become changedFlags, changedFlags2 and flags.
     */
    public TranslatableTextLambda(
            String text,
            String fallbackText,
            boolean isEnabled,
            int maxLines,
            Function0 onClick,
            boolean expanded,
            Function1 onToggle,
            long color,
            long backgroundColor,
            long borderColor,
            long shadowColor,
            Modifier modifier,
            int i,
            int changedFlags2,
            int androidInterop) {
        this.text = text;
        this.fallbackText = fallbackText;
        this.isEnabled = isEnabled;
        this.maxLines = maxLines;
        this.onClick = onClick;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.shadowColor = shadowColor;
        this.modifier = modifier;
        this.changedFlags = i;
        this.changedFlags2 = changedFlags2;
        this.flags = androidInterop;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The second argument must be a Number or the cast throws; only the Composer reaches the
        // call.
        Composer composer = (Composer)a;
        ((Number)b).intValue();
        // The three ints are handled differently: changedFlags is ORed with 1 and then passed
        // through updateChangedFlags, changedFlags2 goes through updateChangedFlags without the
        // OR, and flags is passed raw. For example stored values 2, 4 and 0 enter as
        // updateChangedFlags(3), updateChangedFlags(4) and 0.
        TranslatableTextKt.TranslatableText(
                this.text,
                this.fallbackText,
                this.isEnabled,
                this.maxLines,
                this.onClick,
                this.expanded,
                this.onToggle,
                this.color,
                this.backgroundColor,
                this.borderColor,
                this.shadowColor,
                this.modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2),
                this.flags);
        return Unit.INSTANCE;
    }
}
