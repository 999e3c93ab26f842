/*
 * Replays one of two preview composables, chosen by the variant fixed at construction, handing on
 * the captured changed flags.
 */
package app.message.ui;

import androidx.compose.runtime.Composer;

import invite.PreviewKt;

public final class IndexedLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    // 0 draws the message tabs preview, any other value the x4 preview
    public final int variant;

    public IndexedLambda(int changed, int variant) {
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        ((Integer) changedFlags).intValue();
        int changed = this.changed;
        int variant = this.variant;
        // Any variant other than 0, negative values included, reaches the default branch, and each
        // branch's return value becomes this call's result.
        switch (variant) {
            case 0:
                return MessageScreenKt.showMessageTabsPreview(composer, changed);
            default:
                return PreviewKt.preview(composer, changed);
        }
    }
}
