/*
 * Restarts one of three preview composables, chosen by variant, passing the Composer it receives
 * and the flags it was built with.
 */
package com.ixvera.globalchat.feature.certification.ui;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.feature.wallet.ui.DomesticPointsMallScreenKt;

import kotlin.jvm.functions.Function2;
import app.wallet.ui.VipSuccessDialogKt;

public final class ArgLambda implements Function2 {
    // Selects which preview this lambda restarts.
    public final int variant;
    /**
     * Captured at construction and forwarded unchanged on every call; the second invoke argument
     * is never read.
     */
    public final int changedFlags;
    public ArgLambda(int changedFlags, int variant) {
        this.variant = variant;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int flags = changedFlags;
        Composer argComposer = (Composer) composer;
        switch(variant) {
            case 0: {
                return CertificationInfoInputScreenKt.invokeIdCardPreview(argComposer, flags);
            }
            case 1: {
                return DomesticPointsMallScreenKt.pointsMallPreview(argComposer, flags);
            }
            // Any variant other than 0 or 1, negative values included, falls through to the VIP
            // success dialog preview.
            default: {
                return VipSuccessDialogKt.previewEntry(argComposer, flags);
            }
        }
    }
}
