/*
 * Click action that calls the certification view model's uploadPhotosAndSubmit with the onSuccess
 * callback; invoke returns Unit as soon as that call returns and never calls onSuccess itself.
 */
package com.ixvera.globalchat.feature.certification.ui;

import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UploadAndSubmitAction implements Function0 {
    public final CertificationViewModel viewModel;
    public final Function0 onSuccess;

    public UploadAndSubmitAction(CertificationViewModel viewModel, Function0 onSuccess) {
        this.viewModel = viewModel;
        this.onSuccess = onSuccess;
    }

    @Override
    public Object invoke() {
        viewModel.uploadPhotosAndSubmit(onSuccess);
        return Unit.INSTANCE;
    }
}
