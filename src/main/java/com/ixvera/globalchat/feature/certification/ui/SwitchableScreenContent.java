/*
 * Restarts either the passport preview of the certification info input screen or the withdraw
 * failure preview, chosen by variant, with the stored flags; the second invoke argument is unused.
 */
package com.ixvera.globalchat.feature.certification.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import app.wallet.ui.RedPacketWithdrawDialogKt;

public final class SwitchableScreenContent implements Function2 {
    // Selects which preview this lambda restarts.
    public final int variant;
    public final int changedFlags;

    public SwitchableScreenContent(int changedFlags, int variant) {
        this.variant = variant;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        int variant = this.variant;
        final Composer composer = (Composer) p0;
        int i = changedFlags;
        switch (variant) {
            case 0:
                return CertificationInfoInputScreenKt.invokePassportPreview(composer, i);
            // Any nonzero variant, negative ones included, shows the withdraw failure preview.
            default:
                return RedPacketWithdrawDialogKt.invokeWithdrawFailPreview(composer, i);
        }
    }
}
