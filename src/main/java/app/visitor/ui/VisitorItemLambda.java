/*
 * Stores every argument of one showVisitorCard call, both click callbacks included, so Compose can
 * replay that same card with a new Composer when its scope restarts.
 */
package app.visitor.ui;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.data.model.Visitor;

import kotlin.jvm.functions.Function2;

public final class VisitorItemLambda implements Function2 {
    public final String userId;
    public final Visitor visitor;
    public final int index;
    public final boolean selected;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    /**
     * Unlike ScreenLambda and VisitorListScreenLambda, flags is not run through
     * updateChangedFlags; it is only ORed with 1, so 4 becomes 5.
     */
    public final int flags;
    public final int defaultFlags;

    public VisitorItemLambda(String userId, Visitor visitor, int index, boolean selected, boolean enabled,
                             kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, int flags, int defaultFlags) {
        this.userId = userId;
        this.visitor = visitor;
        this.index = index;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The second argument is named unused, but it is still cast to Integer, so null or any other
     * type throws before the card is drawn.
     */
    @Override
    public final Object invoke(Object composer, Object unused) {
        ((Integer) unused).getClass();
        // Order must match showVisitorCard, with userId before visitor. flags pass through
        // with the force bit set.
        return VisitorListScreenKt.showVisitorCard(this.userId, this.visitor, this.index,
                this.selected, this.enabled, this.onClick, this.onLongClick,
                (Composer) composer, flags | 1, defaultFlags);
    }
}
