/*
 * Serves two unrelated two-argument callbacks behind one Kotlin function type, selected by
 * $r8$classId. The constructor takes the branch id as its second argument and the int stored in
 * f$2 as its first, so the argument order matters. Id 0 records a fetched voice duration or logs
 * the failure. Any other id re-runs collectAsEffect when Compose restarts the composable.
 */
package com.ixvera.globalchat.feature.square.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.data.model.WeldeLia;

import android.util.Log;

import app.common.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class VoiceSquareLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ int $r8$classId;

    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ int f$2;

    public /* synthetic */ VoiceSquareLambda(int i, int i2, Object obj, Object obj2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // Id 0 needs f$0 as a WeldeLia and f$1 as the view model: the voice-duration
                // callback, which stores a fetched duration at index f$2.
                WeldeLia post = (WeldeLia) this.f$0;
                // A null duration is the failure signal, and only in that case is obj2 read as the
                // Exception.
                Integer duration = (Integer) obj;
                if (duration != null) {
                    ((VoiceSquareViewModel) this.f$1).updatePostDuration(this.f$2, duration.intValue());
                } else {
                    Exception error = (Exception) obj2;
                    // When the Exception is also null, the message part is concatenated as the
                    // text null instead of throwing.
                    Log.e("VoiceSquareViewModel", "语音时长获取失败: " + post.getVideoUrl() + ", error: " + (error != null ? error.getMessage() : null));
                }
                return Unit.INSTANCE;
            // Every id other than 0 comes here. obj is the Composer, and obj2 is an Integer that
            // is unboxed only so that a null value throws.
            default:
                ((Integer) obj2).intValue();
                // Recomposition restart of collectAsEffect
                ExtensionsKt.collectAsEffect((Flow) this.f$0, (Function1) this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1));
                // The lowest bit is set before the flags are updated; for example, an f$2 of 6
                // becomes 7.
                return Unit.INSTANCE;
        }
    }
}
