/*
 * Restart lambda with two constructors, each fixing the variant: one redraws a domestic review
 * photo box from a URI, the other a recharge package item with a click callback. The shared
 * payload slot holds the URI or the callback to match.
 */
package com.ixvera.globalchat.feature.certification.ui;

import android.net.Uri;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.wallet.ui.MyGoldScreenKt;

public final class ReviewScreenContent implements Function2 {
    // Selects which composable this lambda restarts.
    public final int variant;
    public final Object payload;
    public final int index;
    public final boolean enabled;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Fixes variant 0 and stores the URI as payload.
     */
    public ReviewScreenContent(int index, int changedFlags, int changedFlags2, Uri uri, boolean enabled) {
        this.variant = 0;
        this.payload = uri;
        this.index = index;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Fixes variant 1 and stores onClick as payload; its parameter order differs from the first
     * constructor's, with enabled before the callback.
     */
    public ReviewScreenContent(int index, int changedFlags, boolean enabled, Function0 onClick, int changedFlags2) {
        this.variant = 1;
        this.index = index;
        this.changedFlags = changedFlags;
        this.enabled = enabled;
        this.payload = onClick;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxed up front but forwarded only by variant 0.
        int changedValue = (Integer) changed;
        Composer argComposer = (Composer) composer;
        switch(variant) {
            case 0: {
                return DomesticCertificationReviewScreenKt.invokeReviewPhotoBox((Uri) payload, index, enabled, changedFlags, changedFlags2, argComposer, changedValue);
            }
            default: {
                // changedFlags2 goes where the photo box passes the changed value, so this item
                // ignores the invocation's own value.
                return MyGoldScreenKt.RechargePackageItemChanged(index, changedFlags, enabled, (Function0) payload, argComposer, changedFlags2);
            }
        }
    }
}
