/*
 * Keeps a link to the camera callback and three millisecond timestamps, each starting at -1, for a
 * take-photo callback.
 */
package ocr.fragment;

import ocrcontract.OCRTakePhotoView;

public final class StageTimer implements OCRTakePhotoView.OCRTakePhotoCallback {
    public final OcrCameraCallback cameraCallback;

    public long startTimeMs;
    public long endTimeMs;
    public long lastTimeMs;

    public StageTimer(OcrCameraCallback cameraCallback) {
        this.cameraCallback = cameraCallback;
        startTimeMs = -1L;
        endTimeMs = -1L;
        lastTimeMs = -1L;
    }
}
