/*
 * Forwards a stored int and flag mask, with the Composer from its first argument, to
 * updateReviewStamp and returns that call's result. The second argument is only null-checked
 * through getClass.
 */
package com.ixvera.globalchat.feature.certification.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class CertificationReviewLambda implements Function2 {
    public final int value;
    public final int flags;

    public CertificationReviewLambda(int value, int flags) {
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        return CertificationReviewManualScreenKt.updateReviewStamp(this.value, composer, this.flags);
    }
}
