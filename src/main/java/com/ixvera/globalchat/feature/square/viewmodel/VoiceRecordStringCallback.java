package com.ixvera.globalchat.feature.square.viewmodel;

import app.compose.lambda.l_2;

/**
 * Passes the String argument, with the view model, to an uploadImagesAndSubmit step. A null value
 * passes the cast unchanged.
 */
public final class VoiceRecordStringCallback implements l_2 {
    public final /* synthetic */ VoiceRecordViewModel f$0;

    public /* synthetic */ VoiceRecordStringCallback(VoiceRecordViewModel voiceRecordViewModel) {
        this.f$0 = voiceRecordViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return VoiceRecordViewModel$uploadImagesAndSubmit$1$3.uploadImagesAndSubmit$lambda$19$lambda$17$lambda$15(this.f$0, (String) obj);
    }
}
