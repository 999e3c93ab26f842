/*
 * Holds the arguments of one certification type option and, when invoked with a Composer, draws it
 * again through updateCertTypeOption with the stored flags; the second invoke argument is unused.
 */
package com.ixvera.globalchat.feature.certification.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Both flag words are fixed at construction and passed through unchanged, so the callee sees
     * exactly the values from the original call.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ButtonContent(String label, boolean enabled, Function0 onClick, Modifier modifier, int changedFlags, int defaultFlags) {
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        final Composer composer = (Composer) p0;
        int i = changedFlags;
        final int changedFlags2 = defaultFlags;
        // Order matters here: label, enabled, onClick and modifier come first, then the Composer,
        // then the two int flag words, which would compile even if swapped.
        return CertificationTypeSelectScreenKt.updateCertTypeOption(label, enabled, onClick, modifier, composer, i, changedFlags2);
    }
}
