/*
 * Stores two resource ints, a title, an enabled flag, a click callback, a modifier and two flag
 * words. On invoke it passes them, in that same order, to VoiceRecordScreenKt.updatePostTabItem
 * with the supplied composer and returns the result. The second invoke argument is checked to be
 * an Integer but not used.
 */
package feature.square.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.lambda.a_2;
import app.compose.lambda.p_2;

public final class TitledComposable implements p_2 {
    public final int titleRes;
    public final int subtitleRes;
    public final String title;
    public final boolean enabled;
    public final a_2 onClick;
    public final Modifier modifier;
    /**
     * Passed through exactly as stored, unlike UriComposable, which adjusts its changed bits
     * first.
     */
    public final int changedBits;
    public final int defaultBits;

    /**
     * The parameter order matches the call in invoke, so new parameters must be added to both in
     * the same position.
     */
    public TitledComposable(int titleRes, int subtitleRes, String title, boolean enabled, a_2 onClick, Modifier modifier, int changedBits, int defaultBits) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedBits = this.changedBits;
        int defaultBits = this.defaultBits;
        return VoiceRecordScreenKt.updatePostTabItem(this.titleRes, this.subtitleRes, this.title, this.enabled, this.onClick, this.modifier, composer, changedBits, defaultBits);
    }
}
