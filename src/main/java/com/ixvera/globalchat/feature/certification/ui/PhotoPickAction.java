package com.ixvera.globalchat.feature.certification.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoPickAction implements Function0 {
    // Selects which action this lambda performs.
    public final int variant;
    public final c.i_2 launcher;
    public PhotoPickAction(c.i_2 launcher, int variant) {
        this.variant = variant;
        this.launcher = launcher;
    }

    @Override
    public Object invoke() {
        switch(variant) {
            case 0: {
                return DomesticCertificationPhotoUploadScreenKt.openPhotoPicker(launcher);
            }
            default: {
                launcher.a("image/*");
                return Unit.INSTANCE;
            }
        }
    }
}
