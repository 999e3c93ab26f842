/*
 * Casts its one argument to String and returns whatever acceptValue returns for it; a non-String
 * argument throws ClassCastException.
 */
package com.ixvera.globalchat.feature.certification.ui;

import kotlin.jvm.functions.Function1;

public final class InfoInputChangeHandler implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return DomesticCertificationInfoInputScreenKt$CertificationInfoInputScreenContent$1$3$1$1$1.acceptValue((String) p1);
    }
}
