/*
 * Handles camera callbacks for the OCR photo step. It resizes the preview surface to keep the
 * camera's aspect ratio and passes surface changes and the end of verification on to the
 * take-photo view. It also records the step's duration and errors. All collaborators are public
 * fields assigned from outside.
 */
package ocr.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import app.face.camera.CameraCallback;

import com.veldavan.face.camera.CameraData;
import com.veldavan.face.camera.CameraSurfaceView;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.ui.OCRActivity;

import ocrconfig.OCRStage;
import ocrcore.OcrTakePhotoPresenter;

import ocrcontract.OCRController;
import ocrcontract.OCRTakePhotoView;

public final class OcrCameraCallback implements OcrTakePhotoPresenter, CameraCallback {
    public OCRActivity activity;
    public OCRTakePhotoView callback;
    public CameraSurfaceView surfaceView;
    public OCRController stageController;
    public Bitmap previewBitmap;
    public long startTime;

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // startTime is not set in this class, so whoever starts the photo step must set it for
        // this cost to mean elapsed milliseconds.
        long costTime = System.currentTimeMillis() - startTime;
        OCRStage stage = stageController != null ? stageController.getCurrentStage() : null;
        RecordService.getInstance().recordEvent(2, "ocrVerify", "takePhotoCost",
                String.valueOf(costTime), "stage", stage == null ? "iOCRCallbackIsNull" : stage.stageName);
        if (callback != null) {
            callback.onVerifyEnd();
        }
    }

    @Override
    public void onPreviewFrame(CameraData cameraData) {
    }

    @Override
    public void onError(Throwable th) {
        RecordService.getInstance().recordException(th);
        stageController.onError("Z1020");
    }

    @Override
    public void onSurfaceChanged(double d, double d2) {
        if (surfaceView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
            View parent = (View) surfaceView.getParent();
            // -1 is MATCH_PARENT. One axis fills the parent and the other is scaled to keep the
            // d:d2 ratio. For d=3, d2=4 and a parent 1080 wide, height = 1080 / 3 * 4 = 1440,
            // which can exceed the parent.
            if (d < d2) {
                layoutParams.width = -1;
                layoutParams.height = (int) (parent.getWidth() / (1.0 * d) * d2);
            } else {
                layoutParams.height = -1;
                // For d=4, d2=3 and a parent 1080 high, width = 1080 / 3 * 4 = 1440.
                layoutParams.width = (int) (parent.getHeight() / (1.0 * d2) * d);
            }
            surfaceView.setLayoutParams(layoutParams);
            surfaceView.setBackgroundColor(Color.TRANSPARENT);
        }
        if (callback != null) {
            callback.onSurfaceChanged(d, d2);
        }
    }
}
