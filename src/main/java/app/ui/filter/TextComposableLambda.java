/*
 * Keeps a title string and a flag word and, on invoke, draws the title through
 * showSectionTitleDefaults with the given Composer.
 */
package app.ui.filter;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Replays one showSectionTitleDefaults call. The flags argument passed at invoke time is ignored.
 */
public final class TextComposableLambda implements Function2 {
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
        // The stored flags go through unchanged, with no low bit and no updateChangedFlags step.
        FilterScreenKt.showSectionTitleDefaults(this.text, composer, this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
