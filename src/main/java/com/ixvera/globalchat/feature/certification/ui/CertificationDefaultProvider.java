/*
 * Supplies a no-argument action chosen by variant: 0 runs onConfirmClick and returns its result, 1
 * does nothing and returns Unit, and any other value runs emptyClickAction.
 */
package com.ixvera.globalchat.feature.certification.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CertificationDefaultProvider implements Function0 {
    // Selects which action invoke runs
    public final int variant;

    public CertificationDefaultProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Values other than 0 and 1, such as 2 or -1, all take the default branch.
        switch (this.variant) {
            case 0:
                return DomesticCertificationInfoInputScreenKt$CertificationInfoInputScreenContent$1$3$1$1$6.onConfirmClick();
            case 1:
                return Unit.INSTANCE;
            default:
                return DomesticCertificationInfoInputScreenKt.emptyClickAction();
        }
    }
}
