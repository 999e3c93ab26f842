/*
 * Captures the arguments of a front-and-back photo upload section and redraws it through
 * invokeCertificationPhotoUpload when invoked with a Composer.
 */
package com.ixvera.globalchat.feature.certification.ui;

import android.net.Uri;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IdentityDocumentsContent implements Function2 {
    public final String title;
    public final Uri frontUri;
    public final Uri backUri;
    public final Function0 onFrontClick;
    public final Function0 onBackClick;
    public final int index;
    public final boolean enabled;
    /**
     * Three flag words are stored; the first goes before the Composer and the other two after it,
     * matching the callee's parameter order.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    public IdentityDocumentsContent(String title, Uri frontUri, Uri backUri, Function0 onFrontClick, Function0 onBackClick, int index, boolean enabled, int changedFlags, int changedFlags2, int changedFlags3) {
        this.title = title;
        this.frontUri = frontUri;
        this.backUri = backUri;
        this.onFrontClick = onFrontClick;
        this.onBackClick = onBackClick;
        this.index = index;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    /**
     * The second invoke argument is not read; every flag comes from construction time, so each
     * redraw repeats the original values.
     */
    @Override
    public Object invoke(Object p0, Object p1) {
        final Composer composer = (Composer) p0;
        int i = changedFlags;
        final int changedFlags4 = changedFlags2;
        final int changedFlags5 = changedFlags3;
        return CertificationReviewScreenKt.invokeCertificationPhotoUpload(title, frontUri, backUri, onFrontClick, onBackClick, index, enabled, i, composer, changedFlags4, changedFlags5);
    }
}
