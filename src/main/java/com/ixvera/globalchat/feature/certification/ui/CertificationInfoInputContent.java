/*
 * Restart lambda for the certification info input screen: it stores the screen's title, view
 * model, back and next callbacks plus flags, and on invoke calls CertificationInfoInputScreen
 * again with them.
 */
package com.ixvera.globalchat.feature.certification.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CertificationInfoInputContent implements Function2 {
    public final String title;
    public final CertificationViewModel viewModel;
    public final Function0 onBack;
    public final Function0 onNext;
    public final int changedFlags;
    public final int defaultFlags;

    public CertificationInfoInputContent(String title, CertificationViewModel viewModel, Function0 onBack, Function0 onNext, int changedFlags, int defaultFlags) {
        this.title = title;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onNext = onNext;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        final Composer composer = (Composer) p0;
        // Bit 0 is OR-ed into the stored flags before updateChangedFlags, so a stored 4 becomes 5
        // before the update; defaultFlags passes through untouched.
        int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        final int changedFlags2 = defaultFlags;
        CertificationInfoInputScreenKt.CertificationInfoInputScreen(title, viewModel, onBack, onNext, composer, i, changedFlags2);
        // The screen function returns nothing, so Unit is returned to satisfy Function2.
        return Unit.INSTANCE;
    }
}
