/*
 * Stores ten arguments for EditProfileScreenKt.ShowBasicInfoSection and calls it again with them
 * whenever invoke runs with a composer; the Integer second argument is unboxed and then dropped.
 */
package editprofile.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledActionContent implements Function2 {
    public final String title;
    public final int iconRes;
    public final int iconTint;
    public final String subtitle;
    public final String label;
    public final int style;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changedFlags;
    public final int defaultFlags;

    public TitledActionContent(String title, int iconRes, int iconTint, String subtitle, String label, int style, Function0 onClick, Function0 onLongClick, int changedFlags, int defaultFlags) {
        this.title = title;
        this.iconRes = iconRes;
        this.iconTint = iconTint;
        this.subtitle = subtitle;
        this.label = label;
        this.style = style;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlagsToken) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlagsToken).intValue();
        // Returns whatever ShowBasicInfoSection returns instead of Unit.INSTANCE; the flags pass
        // as captured, and the three String and three int arguments must keep the callee's order,
        // since swaps within one type would compile.
        return EditProfileScreenKt.ShowBasicInfoSection(this.title, this.iconRes, this.iconTint, this.subtitle, this.label, this.style, this.onClick, this.onLongClick, composer, this.changedFlags, this.defaultFlags);
    }
}
