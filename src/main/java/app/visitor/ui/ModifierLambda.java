/*
 * Stores the arguments of one showBottomSection call so that Compose can replay the same call with
 * a fresh Composer when it restarts that scope.
 */
package app.visitor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final int width;
    public final int height;
    public final int padding;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int flags;
    public final int defaultFlags;

    public ModifierLambda(Modifier modifier, String text, int width, int height, int padding,
                          kotlin.jvm.functions.Function0 onClick, int flags, int defaultFlags) {
        this.modifier = modifier;
        this.text = text;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.onClick = onClick;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The changed argument is cast to Integer only to check it, so null or another type throws.
     * Unlike ScreenLambda, flags is not passed through updateChangedFlags; flags 6 becomes 7, and
     * 7 stays 7.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Argument order must match showBottomSection, and flags pass through with the force bit set.
        return VisitorListScreenKt.showBottomSection(this.modifier, this.text, this.width, this.height,
                this.padding, this.onClick, (Composer) composer, flags | 1, defaultFlags);
    }
}
