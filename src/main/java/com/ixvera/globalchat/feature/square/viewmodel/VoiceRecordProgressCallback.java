/*
 * Turns a pair of Integer counts into a fraction and passes it to the view model's upload-progress
 * update.
 */
package com.ixvera.globalchat.feature.square.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VoiceRecordProgressCallback implements Function2<Object, Object, Object> {
    public final /* synthetic */ VoiceRecordViewModel f$0;

    public /* synthetic */ VoiceRecordProgressCallback(VoiceRecordViewModel voiceRecordViewModel) {
        this.f$0 = voiceRecordViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int completed = ((Integer) obj).intValue();
        int total = ((Integer) obj2).intValue();
        // Float division gives a fraction; for example, 3 completed of 4 total gives 0.75. A total
        // of 0 does not throw but yields Infinity or NaN.
        this.f$0.updateUploadProgress((float) completed / (float) total);
        return Unit.INSTANCE;
    }
}
