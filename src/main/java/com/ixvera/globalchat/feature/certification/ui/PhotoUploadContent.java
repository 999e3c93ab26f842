/*
 * Restarts a two-sided photo upload composable for either the standard or the domestic
 * certification flow, chosen by variant, with the title, the front and back URIs and their click
 * callbacks.
 */
package com.ixvera.globalchat.feature.certification.ui;

import android.net.Uri;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PhotoUploadContent implements Function2 {
    // Selects which composable this lambda restarts.
    public final int variant;
    public final String title;
    public final Uri frontUri;
    public final Uri backUri;
    public final Function0 onFrontClick;
    public final Function0 onBackClick;
    public final int changedFlags;
    public final int changedFlags2;
    public PhotoUploadContent(String title, Uri frontUri, Uri backUri, Function0 onFrontClick, Function0 onBackClick, int changedFlags, int changedFlags2, int variant) {
        this.variant = variant;
        this.title = title;
        this.frontUri = frontUri;
        this.backUri = backUri;
        this.onFrontClick = onFrontClick;
        this.onBackClick = onBackClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxed for every variant, yet only the domestic branch forwards it; a null here throws
        // before either call.
        int changedValue = (Integer) changed;
        Composer argComposer = (Composer) composer;
        switch(variant) {
            case 0: {
                // The standard flow puts the Composer between the two stored flag words and
                // ignores the invocation's changed value.
                return CertificationPhotoUploadScreenKt.replayCertificationPhotoUpload(title, frontUri, backUri, onFrontClick, onBackClick, changedFlags, argComposer, changedFlags2);
            }
            // Every variant other than 0 goes to the domestic screen, which takes both stored flag
            // words before the Composer.
            default: {
                return DomesticCertificationPhotoUploadScreenKt.certificationPhotoUpload(title, frontUri, backUri, onFrontClick, onBackClick, changedFlags, changedFlags2, argComposer, changedValue);
            }
        }
    }
}
