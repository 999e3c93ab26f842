/*
 * Restarts one of three previews by variant: the domestic passport preview, or one of two withdraw
 * dialog previews.
 */
package com.ixvera.globalchat.feature.certification.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import app.wallet.ui.RedPacketWithdrawDialogKt;

public final class ContentSwitcher implements Function2 {
    // Selects which preview this lambda restarts.
    public final int variant;
    public final int changedFlags;
    public ContentSwitcher(int changedFlags, int variant) {
        this.variant = variant;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxed to int before the switch, so a null or non-Integer second argument throws even
        // for variants that never use it.
        int changedValue = (Integer) changed;
        int flags = changedFlags;
        Composer argComposer = (Composer) composer;
        switch(variant) {
            case 0: {
                // Only this branch forwards the invocation's changed value, and it takes flags
                // first and the Composer second, unlike the wallet previews.
                return DomesticCertificationInfoInputScreenKt.invokePassportPreview(flags, argComposer, changedValue);
            }
            case 1: {
                return RedPacketWithdrawDialogKt.invokeBindAccountAlipayPreview(argComposer, flags);
            }
            default: {
                return RedPacketWithdrawDialogKt.invokeRedPacketWithdrawWithAlipayPreview(argComposer, flags);
            }
        }
    }
}
