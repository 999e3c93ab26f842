/*
 * Adapts a Kotlin one-argument function to upload progress by casting the argument to Float and
 * passing it to ReportViewModel's uploadImagesAndSubmit onProgress; any non-Float argument throws
 * ClassCastException.
 */
package com.ixvera.globalchat.feature.report.viewmodel;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class UploadProgressCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ReportViewModel$uploadImagesAndSubmit$1$1.onProgress((Float) obj);
    }
}
