package com.ixvera.globalchat.feature.square.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.data.model.WeldeLia;

import app.compose.lambda.l_2;
import app.compose.lambda.p_2;

import util.FlowEffectKt;

import y8.c0_2;

public final class VoiceSquareLambda implements p_2 {
    public final /* synthetic */ int $r8$classId;

    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ int f$2;

    /**
     * The first int is stored in f$2 and the second selects the body. For example, (flags, 0,
     * post, vm) gives the flush case.
     */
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
                // Id 0 needs f$0 as a WeldeLia and f$1 as the view model. Each call's Integer and
                // Exception are passed through untouched.
                return VoiceSquareViewModel.flushPendingDurationUploads$lambda$1((WeldeLia) this.f$0, (VoiceSquareViewModel) this.f$1, this.f$2, (Integer) obj, (Exception) obj2);
            // Any other id re-invokes collectAsEffect with the captured flow and callback, setting
            // the low bit of the saved change flags.
            default:
                ((Integer) obj2).intValue();
                // Recomposition restart of collectAsEffect
                FlowEffectKt.collectAsEffect((kotlinx.coroutines.flow.f_2) this.f$0, (l_2) this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1));
                return c0_2.a;
        }
    }
}
