/*
 * Restart lambda shared by five previews from different screens; variant picks one, and each gets
 * the Composer and the captured flags.
 */
package com.ixvera.globalchat.feature.certification.ui;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.feature.wallet.ui.DomesticPointsMallScreenKt;

import kotlin.jvm.functions.Function2;
import app.message.ui.MessageScreenKt;
import zallatia.ui.ZallaTiaScreenKt;
import app.wallet.ui.RedPacketWithdrawDialogKt;

public final class MultiScreenContent implements Function2 {
    // Selects which preview this lambda restarts.
    public final int variant;
    public final int changedFlags;
    public MultiScreenContent(int changedFlags, int variant) {
        this.variant = variant;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Read for every variant but used only by variant 0; unboxing a null throws.
        int changedValue = (Integer) changed;
        int flags = changedFlags;
        Composer argComposer = (Composer) composer;
        switch(variant) {
            case 0: {
                // Variant 0 takes flags first and the Composer second, and it alone also gets the
                // invocation's changed value.
                return DomesticCertificationInfoInputScreenKt.invokeIdCardPreview(flags, argComposer, changedValue);
            }
            case 1: {
                return DomesticPointsMallScreenKt.pointsMallItemPreview(argComposer, flags);
            }
            case 2: {
                return RedPacketWithdrawDialogKt.invokeRedPacketWithdrawWithBothPreview(argComposer, flags);
            }
            case 3: {
                return MessageScreenKt.showMessageItemPreview(argComposer, flags);
            }
            // Any variant above 3 or below 0 ends up here.
            default: {
                return ZallaTiaScreenKt.updateZallaTiaCardPreview(argComposer, flags);
            }
        }
    }
}
