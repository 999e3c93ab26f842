/*
 * One-argument input handler bound to a domestic certification view model and a key; it casts each
 * incoming value to String and returns what handleInput gives for the key, view model and text.
 */
package com.ixvera.globalchat.feature.certification.ui;

import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel;

import kotlin.jvm.functions.Function1;

public final class ViewModelStringHandler implements Function1 {
    public final DomesticCertificationViewModel viewModel;
    public final String key;

    public ViewModelStringHandler(DomesticCertificationViewModel viewModel, String key) {
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public Object invoke(Object p0) {
        // A non-String argument throws ClassCastException here, while null passes the cast.
        String str = (String) p0;
        return DomesticCertificationInfoInputScreenKt$DomesticCertificationInfoInputScreen$6$3$1$1$3.handleInput(key, viewModel, str);
    }
}
