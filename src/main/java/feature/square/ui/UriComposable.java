/*
 * Holds the arguments of VoiceRecordScreenKt.updatePhotoGridItem and, when invoked, calls it with
 * them and the given composer, returning the result. Before the call, the stored changed bits get
 * their lowest bit set and are passed through the Compose runtime's updateChangedFlags, while the
 * default bits go through unchanged.
 */
package feature.square.ui;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.compose.lambda.a_2;
import app.compose.lambda.p_2;

public final class UriComposable implements p_2 {
    public final Uri uri;
    public final int count;
    public final boolean enabled;
    public final a_2 onClick;
    public final a_2 onLongClick;
    public final a_2 onDismiss;
    public final Modifier modifier;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Order is uri, count, enabled, three callbacks, modifier, changed bits, default bits; the
     * target takes the composer just before the two ints.
     */
    public UriComposable(Uri uri, int count, boolean enabled, a_2 onClick, a_2 onLongClick, a_2 onDismiss, Modifier modifier, int changedBits, int defaultBits) {
        this.uri = uri;
        this.count = count;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting bit 0 means the stored value is never forwarded unchanged; for example, a stored
        // 0 enters updateChangedFlags as 1.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int defaultBits = this.defaultBits;
        return VoiceRecordScreenKt.updatePhotoGridItem(this.uri, this.count, this.enabled, this.onClick, this.onLongClick, this.onDismiss, this.modifier, composer, changedBits, defaultBits);
    }
}
