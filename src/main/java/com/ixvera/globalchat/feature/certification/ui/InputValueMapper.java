/*
 * Stateless Function1 that casts its argument to String and returns whatever mapInput gives for
 * it.
 */
package com.ixvera.globalchat.feature.certification.ui;

import kotlin.jvm.functions.Function1;

public final class InputValueMapper implements Function1 {
    @Override
    public Object invoke(Object p0) {
        return DomesticCertificationInfoInputScreenKt$DomesticCertificationInfoInputScreen$6$3$1$1$1.mapInput((String) p0);
    }
}
