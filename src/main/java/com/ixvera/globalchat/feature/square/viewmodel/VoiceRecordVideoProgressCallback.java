package com.ixvera.globalchat.feature.square.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoiceRecordVideoProgressCallback implements Function1<Object, Object> {
    public final /* synthetic */ VoiceRecordViewModel f$0;

    public /* synthetic */ VoiceRecordVideoProgressCallback(VoiceRecordViewModel voiceRecordViewModel) {
        this.f$0 = voiceRecordViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing happens here, so a null Float throws before the compress-progress update
        // runs.
        float floatValue = ((Float) obj).floatValue();
        this.f$0.updateCompressProgress(floatValue);
        return Unit.INSTANCE;
    }
}
