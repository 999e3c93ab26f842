package com.ixvera.globalchat.feature.square.viewmodel;

import app.compose.lambda.p_2;

/**
 * Expects two Integer arguments. Both are unboxed before the call, so a null argument throws
 * before the view model is reached.
 */
public final class VoiceRecordProgressCallback implements p_2 {
    public final /* synthetic */ VoiceRecordViewModel f$0;

    public /* synthetic */ VoiceRecordProgressCallback(VoiceRecordViewModel voiceRecordViewModel) {
        this.f$0 = voiceRecordViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return VoiceRecordViewModel$uploadImagesAndSubmit$1$3.uploadImagesAndSubmit$lambda$19$lambda$17$lambda$16(this.f$0, ((Integer) obj).intValue(), ((Integer) obj2).intValue());
    }
}
