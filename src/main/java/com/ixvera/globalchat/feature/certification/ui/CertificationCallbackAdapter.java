/*
 * Adapts two one-argument callbacks to a single Function1 type. The variant passes the argument
 * either as a String, with a captured MutableState, to updateValidity, or as a Uri, with a
 * captured DomesticCertificationViewModel, to uploadPhoto.
 */
package com.ixvera.globalchat.feature.certification.ui;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel;

import kotlin.jvm.functions.Function1;

public final class CertificationCallbackAdapter implements Function1 {
    // Selects which callback invoke forwards to
    public final int variant;
    /**
     * Cast in invoke by variant, so it must be a MutableState for variant 0 and a
     * DomesticCertificationViewModel otherwise, or the cast throws ClassCastException.
     */
    public final Object captured;

    public CertificationCallbackAdapter(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1) {
        // Only 0 selects updateValidity; every other value, negatives included, reaches
        // uploadPhoto.
        switch (this.variant) {
            case 0:
                return DomesticCertificationInfoInputScreenKt$CertificationInfoInputScreenContent$1$3$1$1$4.updateValidity((MutableState) this.captured, (String) p1);
            default:
                return DomesticCertificationPhotoUploadScreenKt.uploadPhoto((DomesticCertificationViewModel) this.captured, (Uri) p1);
        }
    }
}
