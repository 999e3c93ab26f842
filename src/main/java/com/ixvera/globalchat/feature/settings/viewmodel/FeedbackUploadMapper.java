package com.ixvera.globalchat.feature.settings.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * The upload progress callback { _ -> }: each progress value is ignored.
 */
public final class FeedbackUploadMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not a Float.
        ((Float) obj).getClass();
        return kotlin.Unit.INSTANCE;
    }
}
