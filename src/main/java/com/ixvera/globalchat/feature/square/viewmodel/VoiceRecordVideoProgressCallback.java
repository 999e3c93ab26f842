package com.ixvera.globalchat.feature.square.viewmodel;

import app.compose.lambda.l_2;

public final class VoiceRecordVideoProgressCallback implements l_2 {
    public final /* synthetic */ VoiceRecordViewModel f$0;

    public /* synthetic */ VoiceRecordVideoProgressCallback(VoiceRecordViewModel voiceRecordViewModel) {
        this.f$0 = voiceRecordViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing happens here, so a null Float throws before uploadVideoAndSubmit's handler
        // runs.
        float floatValue = ((Float) obj).floatValue();
        return VoiceRecordViewModel$uploadVideoAndSubmit$1.invoke$lambda$4(this.f$0, floatValue);
    }
}
