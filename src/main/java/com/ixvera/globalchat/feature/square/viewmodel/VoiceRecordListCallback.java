package com.ixvera.globalchat.feature.square.viewmodel;

import java.util.List;

import app.compose.lambda.l_2;

/**
 * Passes the List argument, with the view model, to an uploadImagesAndSubmit step. A non-List
 * value fails the cast.
 */
public final class VoiceRecordListCallback implements l_2 {
    public final /* synthetic */ VoiceRecordViewModel f$0;

    public /* synthetic */ VoiceRecordListCallback(VoiceRecordViewModel voiceRecordViewModel) {
        this.f$0 = voiceRecordViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return VoiceRecordViewModel$uploadImagesAndSubmit$1$3.uploadImagesAndSubmit$lambda$19$lambda$18(this.f$0, (List) obj);
    }
}
