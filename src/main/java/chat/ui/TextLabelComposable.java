/*
 * Captures a label, an image resource id and a flag word, and replays
 * ChatScreenKt.showImageMessageContent with a supplied Composer.
 */
package chat.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextLabelComposable implements Function2 {
    public final String label;
    public final int imageRes;
    public final int changedFlags;

    public TextLabelComposable(String label, int imageRes, int changedFlags) {
        this.label = label;
        this.imageRes = imageRes;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return invoke((Composer) composer, ((Integer) changed).intValue());
    }

    public final Object invoke(Composer composer, int changed) {
        int imageRes = this.imageRes;
        // The resource id is passed first and the label second, the reverse of the constructor
        // order. changed is ignored.
        return ChatScreenKt.showImageMessageContent(imageRes, this.label, composer, this.changedFlags);
    }
}
