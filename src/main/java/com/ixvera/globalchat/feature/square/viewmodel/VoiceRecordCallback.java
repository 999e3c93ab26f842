/*
 * Adapts two VoiceRecordViewModel actions to a single-argument Kotlin function type, and
 * $r8$classId chooses between them. With id 0, the argument is treated as an upload-error string.
 * With any other id, it is treated as a Boolean that may trigger a country lookup.
 */
package com.ixvera.globalchat.feature.square.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoiceRecordCallback implements Function1<Object, Object> {
    /**
     * Only 0 has its own branch, so 1 and every other value take the default path.
     */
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
                // A non-String argument fails the cast, while null passes through to
                // setUploadError.
                this.f$0.setUploadError((String) obj);
                return Unit.INSTANCE;
            default:
                // Look up the country once permission has been granted
                if (((Boolean) obj).booleanValue()) {
                    this.f$0.fetchCountryFromLocation();
                }
                return Unit.INSTANCE;
        }
    }
}
