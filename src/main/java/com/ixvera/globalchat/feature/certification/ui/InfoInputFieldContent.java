/*
 * Captures one text input field's text, label, change callback, placeholder, error state, length
 * limit and single-line setting, and draws it again through invokeInfoInputField when invoked.
 */
package com.ixvera.globalchat.feature.certification.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InfoInputFieldContent implements Function2 {
    public final String text;
    public final String label;
    public final Function1 onValueChange;
    public final String placeholder;
    public final boolean isError;
    /**
     * Passed on as given; any check of the text against this limit is left to the callee.
     */
    public final int maxLength;
    public final boolean singleLine;
    public final int changedFlags;
    public final int changedFlags2;

    public InfoInputFieldContent(String text, String label, Function1 onValueChange, String placeholder, boolean isError, int maxLength, boolean singleLine, int changedFlags, int changedFlags2) {
        this.text = text;
        this.label = label;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.isError = isError;
        this.maxLength = maxLength;
        this.singleLine = singleLine;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        final Composer composer = (Composer) p0;
        int i = changedFlags;
        final int changedFlags3 = changedFlags2;
        // The Composer sits after the seven field arguments and before both flag words; those two
        // are ints, so swapping them compiles but passes the wrong flags.
        return CertificationInfoInputScreenKt.invokeInfoInputField(text, label, onValueChange, placeholder, isError, maxLength, singleLine, composer, i, changedFlags3);
    }
}
