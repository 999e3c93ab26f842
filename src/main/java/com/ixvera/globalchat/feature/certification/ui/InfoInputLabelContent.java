/*
 * Repeats a labelled content update on the domestic input screen with the stored flags and the
 * invocation's own changed value.
 */
package com.ixvera.globalchat.feature.certification.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class InfoInputLabelContent implements Function2 {
    public final String label;
    public final int changedFlags;

    public InfoInputLabelContent(String label, int changedFlags) {
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Unboxed at once, so a null or non-Integer second argument throws before the call.
        int intValue = ((Integer) p1).intValue();
        String str = label;
        return DomesticCertificationInfoInputScreenKt.invokeContentScreenUpdate(changedFlags, str, composer, intValue);
    }
}
