package com.ixvera.globalchat.feature.certification.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 writes the fixed type string "idcard" into a MutableState target. Any other value
 * launches the image picker on target instead.
 */
public final class SelectIdCardAction implements Function0 {
    // Selects which action this lambda performs.
    public final int variant;
    public final Object target;
    public SelectIdCardAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch(variant) {
            case 0: {
                ((MutableState) target).setValue("idcard");
                return Unit.INSTANCE;
            }
            default: {
                ((androidx.activity.result.ActivityResultLauncher) target).launch("image/*");
                return Unit.INSTANCE;
            }
        }
    }
}
