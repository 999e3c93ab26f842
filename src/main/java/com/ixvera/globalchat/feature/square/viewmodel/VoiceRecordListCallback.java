package com.ixvera.globalchat.feature.square.viewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Submits the List of uploaded URLs through the view model. A non-List
 * value fails the cast.
 */
public final class VoiceRecordListCallback implements Function1<Object, Object> {
    public final /* synthetic */ VoiceRecordViewModel f$0;

    public /* synthetic */ VoiceRecordListCallback(VoiceRecordViewModel voiceRecordViewModel) {
        this.f$0 = voiceRecordViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The uploaded URLs are submitted as one comma-separated string.
        this.f$0.submitImageDataToServer(String.join(",", (List<String>) obj));
        return Unit.INSTANCE;
    }
}
