/*
 * Redraws the section title of the certification info input screen with the stored title and
 * flags, ignoring the second invoke argument; the callee takes the Composer first and the title
 * last.
 */
package com.ixvera.globalchat.feature.certification.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SectionTitleContent implements Function2 {
    public final String title;
    public final int changedFlags;

    public SectionTitleContent(String title, int changedFlags) {
        this.title = title;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        final Composer composer = (Composer) p0;
        String str = title;
        return CertificationInfoInputScreenKt.invokeScreenContent(composer, changedFlags, str);
    }
}
