package com.ixvera.globalchat.feature.settings.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * Hands each upload progress value to ignoreProgress.
 */
public final class FeedbackUploadMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not a Float.
        return FeedbackViewModel$uploadImagesAndSubmit$1$1.ignoreProgress((Float) obj);
    }
}
