package com.veldavan.face.ocr.verify;

import com.veldavan.face.verify.IOcrResultCallback;

/** The OCR flow's listener, set by an app that wants to customise the OCR pages; none in this app. */
public final class DTFOcrFacade {
    public static IOcrResultCallback ocrListener;
}
