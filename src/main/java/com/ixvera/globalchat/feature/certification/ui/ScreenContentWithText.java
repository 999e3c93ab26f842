/*
 * Restart lambda that redraws a text item on the domestic photo upload screen, a VIP benefit item,
 * or the home tab's voice player display, with payload holding the text or a Modifier to match.
 */
package com.ixvera.globalchat.feature.certification.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.home.ui.HomeTabScreenKt;
import kotlin.jvm.functions.Function2;
import app.vip.RenewVipScreenKt;

public final class ScreenContentWithText implements Function2 {
    // Selects which composable this lambda restarts.
    public final int variant;
    public final int changedFlags;
    public final Object payload;
    public final int changedFlags2;
    /**
     * The Modifier constructor fixes variant 2, which the default branch casts back to Modifier.
     */
    public ScreenContentWithText(Modifier modifier, int changedFlags, int changedFlags2) {
        this.variant = 2;
        this.payload = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * The text constructor takes its variant from the caller, and it must be 0 or 1: any other
     * value reaches the default branch, whose Modifier cast of the String throws
     * ClassCastException.
     */
    public ScreenContentWithText(int changedFlags, int changedFlags2, int variant, String text) {
        this.variant = variant;
        this.changedFlags = changedFlags;
        this.payload = text;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int changedValue = (Integer) changed;
        int flags = changedFlags;
        Composer argComposer = (Composer) composer;
        switch(variant) {
            case 0: {
                // Only variant 0 passes on the invocation's changed value.
                return DomesticCertificationPhotoUploadScreenKt.photoExampleItem(flags, (String) payload, changedFlags2, argComposer, changedValue);
            }
            case 1: {
                return RenewVipScreenKt.benefitItem(flags, (String) payload, argComposer, changedFlags2);
            }
            default: {
                return HomeTabScreenKt.showVoicePlayerDisplay((Modifier) payload, argComposer, flags, changedFlags2);
            }
        }
    }
}
