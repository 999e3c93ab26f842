package app.ui.filter;

import androidx.compose.runtime.Composer;

import app.compose.lambda.p_2;

/**
 * Replays one showSectionTitle call. The flags argument passed at invoke time is ignored.
 */
public final class TextComposableLambda implements p_2 {
    public final String text;
    public final int flags;

    public TextComposableLambda(String text, int flags) {
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        return FilterScreenKt.showSectionTitle(composer, this.flags, this.text);
    }
}
