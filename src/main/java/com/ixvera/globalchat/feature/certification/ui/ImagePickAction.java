package com.ixvera.globalchat.feature.certification.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImagePickAction implements Function0 {
    // Selects which picker call site this lambda belongs to; all launch the image picker.
    public final int variant;
    /**
     * Raw type, so the String argument is not checked against the launcher's input type at compile
     * time; the launcher must accept a String.
     */
    public final androidx.activity.result.ActivityResultLauncher launcher;
    public ImagePickAction(androidx.activity.result.ActivityResultLauncher launcher, int variant) {
        this.variant = variant;
        this.launcher = launcher;
    }

    @Override
    public Object invoke() {
        switch(variant) {
            case 0: {
                launcher.launch("image/*");
                return Unit.INSTANCE;
            }
            case 1: {
                launcher.launch("image/*");
                return Unit.INSTANCE;
            }
            default: {
                launcher.launch("image/*");
                return Unit.INSTANCE;
            }
        }
    }
}
