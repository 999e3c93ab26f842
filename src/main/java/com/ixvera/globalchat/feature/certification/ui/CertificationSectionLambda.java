/*
 * Dispatches a Function2 that takes a Composer to one of six composable helpers on several
 * screens, picked by variant: 0 updateReviewInfoField, 1 UnmatchScreen, 2 showVipCardsPager, 3
 * showImagePickerSheet, 4 MallItemCardUpdate, and any other value showMenuActionItem. The two
 * Object slots are cast per variant. The three constructors differ only in parameter order and
 * declared types. Only variant 1 rewrites a mask through updateChangedFlags and returns Unit; the
 * others pass value and flags straight through and return whatever the helper returns.
 */
package com.ixvera.globalchat.feature.certification.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import chat.ui.ChatScreenKt;

import com.ixvera.globalchat.data.model.PointsMallItem;
import com.ixvera.globalchat.feature.unmatch.viewmodel.UnmatchViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.screens.UnmatchScreenKt;
import app.vip.OpenVipScreenKt;
import app.weldelia.ui.WeldeLiaDetailScreenKt;
import app.wallet.ui.PointsMallScreenKt;

public final class CertificationSectionLambda implements Function2 {
    // Selects which composable invoke calls
    public final int variant;
    /**
     * A plain int argument for most variants, but for variant 1 the changed mask that gets its low
     * bit set.
     */
    public final int value;
    public final int flags;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Integer changedFlags = (Integer) p2;
        switch (this.variant) {
            case 0:
                // getClass only null-checks the Integer; this branch never reads its value.
                changedFlags.getClass();
                return CertificationReviewManualScreenKt.updateReviewInfoField((String) this.first, (String) this.second, this.value, composer, this.flags);
            case 1:
                changedFlags.intValue();
                // OR with 1 sets bit 0, so a value of 2 becomes 3. flags is passed through as the
                // defaults mask.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                UnmatchScreenKt.UnmatchScreen((UnmatchViewModel) this.first, (Function0) this.second, composer, updatedFlags, this.flags);
                return Unit.INSTANCE;
            case 2:
                changedFlags.getClass();
                return OpenVipScreenKt.showVipCardsPager((List) this.first, this.value, (Function1) this.second, composer, this.flags);
            case 3:
                changedFlags.getClass();
                return WeldeLiaDetailScreenKt.showImagePickerSheet(this.value, (Function0) this.first, (Function0) this.second, composer, this.flags);
            case 4:
                changedFlags.getClass();
                return PointsMallScreenKt.MallItemCardUpdate((PointsMallItem) this.first, this.value, (Function0) this.second, composer, this.flags);
            default:
                changedFlags.getClass();
                return ChatScreenKt.showMenuActionItem(this.value, (String) this.first, (Function0) this.second, composer, this.flags);
        }
    }

    public CertificationSectionLambda(int value, int flags, int variant, Object first, Function0 second) {
        this.variant = variant;
        this.value = value;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Accepts any kotlin.Function for second, which the chosen variant then casts to Function0 or
     * Function1.
     */
    public CertificationSectionLambda(Object first, int value, Function second, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.value = value;
        this.second = second;
        this.flags = flags;
    }

    public CertificationSectionLambda(Object first, Object second, int value, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.value = value;
        this.flags = flags;
    }
}
