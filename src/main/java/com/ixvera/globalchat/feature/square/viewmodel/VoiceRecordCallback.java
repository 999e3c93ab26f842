package com.ixvera.globalchat.feature.square.viewmodel;

import app.compose.lambda.l_2;

import y8.c0_2;

/**
 * One class serves two callbacks. $r8$classId is fixed at construction and picks which body invoke
 * runs.
 */
public final class VoiceRecordCallback implements l_2 {
    public final /* synthetic */ int $r8$classId;

    public final /* synthetic */ VoiceRecordViewModel f$0;

    public /* synthetic */ VoiceRecordCallback(VoiceRecordViewModel voiceRecordViewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = voiceRecordViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // Id 0 expects a String and passes it, with the view model, to the upload-error
                // handler.
                return VoiceRecordViewModel.setUploadError$lambda$49$lambda$48(this.f$0, (String) obj);
            // Any other id expects a Boolean. A false value does nothing, and a null one throws on
            // unboxing.
            default:
                // Look up the country once permission has been granted
                if (((Boolean) obj).booleanValue()) {
                    this.f$0.fetchCountryFromLocation();
                }
                return c0_2.a;
        }
    }
}
