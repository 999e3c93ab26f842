/*
 * Re-invokes one of two composables with arguments captured at construction, as a Function2 that
 * takes a Composer and an Integer. Variant 0 calls CertificationPhotoUploadScreen and any other
 * variant calls EmailInputField. The four Object slots are cast per variant, so their meaning
 * changes between the two. Each call gets the stored changed mask with its low bit set and the
 * stored defaults mask unchanged, and invoke always returns Unit.
 */
package com.ixvera.globalchat.feature.certification.ui;

import account.ui.components.AccountInputFieldKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CertificationInputScreenLambda implements Function2 {
    // Selects which composable invoke restarts
    public final int variant;
    public final String text;
    /**
     * For variant 0 this is a CertificationViewModel and the next three are Function0 callbacks;
     * otherwise it is a Function1, followed by two Strings and a Modifier.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;
    public final int defaults;

    public CertificationInputScreenLambda(String text, Object first, Object second, Object third, Object fourth, int changed, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // OR with 1 sets bit 0, so a stored mask of 6 becomes 7 before updateChangedFlags
                // adjusts it. The Integer argument above is only unboxed, which throws if it is
                // null.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CertificationPhotoUploadScreenKt.CertificationPhotoUploadScreen(this.text, (CertificationViewModel) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, composer, updatedFlags, this.defaults);
                break;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AccountInputFieldKt.EmailInputField(this.text, (Function1) this.first, (String) this.second, (String) this.third, (Modifier) this.fourth, composer, updatedFlags, this.defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
