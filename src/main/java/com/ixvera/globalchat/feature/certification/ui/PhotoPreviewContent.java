/*
 * Redraws a review photo box for one page by calling invokeReviewPhotoBox with the stored URI,
 * page index and enabled flag, plus two flag words placed around the Composer.
 */
package com.ixvera.globalchat.feature.certification.ui;

import android.net.Uri;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PhotoPreviewContent implements Function2 {
    public final Uri photoUri;
    public final int pageIndex;
    public final boolean enabled;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * The constructor takes its ints first and the URI and boolean last, an order unlike both the
     * fields and the call in invoke.
     */
    public PhotoPreviewContent(int pageIndex, int changedFlags, int changedFlags2, Uri photoUri, boolean enabled) {
        this.photoUri = photoUri;
        this.pageIndex = pageIndex;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        final Composer composer = (Composer) p0;
        int i = changedFlags;
        final int changedFlags3 = changedFlags2;
        return CertificationReviewScreenKt.invokeReviewPhotoBox(photoUri, pageIndex, enabled, i, composer, changedFlags3);
    }
}
