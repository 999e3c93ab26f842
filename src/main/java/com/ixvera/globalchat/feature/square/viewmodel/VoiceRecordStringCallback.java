package com.ixvera.globalchat.feature.square.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the String argument to the view model's upload-error handler. A null value
 * passes the cast unchanged.
 */
public final class VoiceRecordStringCallback implements Function1<Object, Object> {
    public final /* synthetic */ VoiceRecordViewModel f$0;

    public /* synthetic */ VoiceRecordStringCallback(VoiceRecordViewModel voiceRecordViewModel) {
        this.f$0 = voiceRecordViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        this.f$0.setUploadError((String) obj);
        return Unit.INSTANCE;
    }
}
