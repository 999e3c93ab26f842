/*
 * Draws the review stamp for a stored int id again by calling invokeReviewStamp with the Composer
 * and the stored flags; the second invoke argument is ignored.
 */
package com.ixvera.globalchat.feature.certification.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class CertificationStepContent implements Function2 {
    public final int titleResId;
    public final int changedFlags;

    public CertificationStepContent(int titleResId, int changedFlags) {
        this.titleResId = titleResId;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        final Composer composer = (Composer) p0;
        return CertificationReviewScreenKt.invokeReviewStamp(titleResId, composer, changedFlags);
    }
}
