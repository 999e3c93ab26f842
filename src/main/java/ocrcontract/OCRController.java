/*
 * Declares the calls that the OCR pages make into the flow that owns them. A page gets it through
 * OcrContentView.setOCRCallback, asks it for the current stage and moves the flow on with
 * nextStage. nextStage reports failure by filling the record passed in, not by its return value.
 */
package ocrcontract;

import android.graphics.Bitmap;
import app.ocr.OcrRecord;
import com.veldavan.face.network.model.OCRInfo;
import ocrconfig.OCRStage;
import ocrcore.OcrTakePhotoPresenter;

/** The OCR flow (OCRActivity) as its pages drive it. */
public interface OCRController {
    OCRStage getCurrentStage();

    /** Moves to the next stage; record.content is set when that failed. */
    OCRStage nextStage(OcrRecord record);

    /** Checks what the user corrected; returns an error code (ocr_cert_name_empty ...) or null. */
    String updateOcrInfo(OCRInfo info);

    OcrTakePhotoPresenter getOCRTakePhotoPresenter();

    /** Sends the card photo to the server to be read. */
    void startOCRIdentify(Bitmap photo, String bucketKey);

    /** True when the camera may be used; otherwise asks for it. */
    boolean checkPermission();

    void choosePhoto();

    void onTakePhotoCloseClick();

    void onError(String code);

    void onExit();
}
