/*
 * Holds every argument of VoiceRecordScreenKt.updateMediaUploadArea except the composer, and on
 * invoke calls it with those values plus the composer passed in, returning its result. The list,
 * the URI, the five callbacks and the modifier go through in declaration order, followed by the
 * two int flag words.
 */
package feature.square.ui;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.lambda.a_2;
import app.compose.lambda.l_2;
import app.compose.lambda.p_2;

import java.util.List;

public final class ListUriComposable implements p_2 {
    public final List items;
    public final Uri uri;
    public final a_2 onPrimary;
    public final l_2 onSecondary;
    public final a_2 onTertiary;
    public final l_2 onQuaternary;
    public final a_2 onQuinary;
    public final Modifier modifier;
    /**
     * Forwarded as stored, with no adjustment, as the first int after the composer.
     */
    public final int changedBits;
    /**
     * Forwarded last, after changedBits.
     */
    public final int defaultBits;

    /**
     * The constructor order matches the target's parameter order, except that the target takes the
     * composer before the two ints.
     */
    public ListUriComposable(List items, Uri uri, a_2 onPrimary, l_2 onSecondary, a_2 onTertiary, l_2 onQuaternary, a_2 onQuinary, Modifier modifier, int changedBits, int defaultBits) {
        this.items = items;
        this.uri = uri;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onQuaternary = onQuaternary;
        this.onQuinary = onQuinary;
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
        return VoiceRecordScreenKt.updateMediaUploadArea(this.items, this.uri, this.onPrimary, this.onSecondary, this.onTertiary, this.onQuaternary, this.onQuinary, this.modifier, composer, changedBits, defaultBits);
    }
}
