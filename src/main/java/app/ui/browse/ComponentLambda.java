package app.ui.browse;

import androidx.compose.runtime.Composer;

/**
 * Restart callback for the glowing highlight button; only the icon resource and changed are kept,
 * and HighlightButtonWithGlow is replayed directly.
 */
public final class ComponentLambda implements kotlin.jvm.functions.Function2 {
    public final int iconRes;
    public final int changed;

    public ComponentLambda(int iconRes, int changed) {
        this.iconRes = iconRes;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawForce) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawForce).intValue();
        GuideOverlayKt.HighlightButtonWithGlow(this.iconRes, composer, this.changed);
        return kotlin.Unit.INSTANCE;
    }
}
