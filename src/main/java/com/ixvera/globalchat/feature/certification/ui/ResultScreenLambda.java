/*
 * Parameterless action that returns the result of one of two screen-level actions: the upload
 * screen's for variant 0, the review screen's for any other value.
 */
package com.ixvera.globalchat.feature.certification.ui;

import kotlin.jvm.functions.Function0;

public final class ResultScreenLambda implements Function0 {
    // Selects which action this lambda performs.
    public final int variant;
    public ResultScreenLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        switch(variant) {
            case 0: {
                return DomesticCertificationPhotoUploadScreenKt.uploadScreenAction();
            }
            default: {
                return DomesticCertificationReviewScreenKt.resultScreenAction();
            }
        }
    }
}
