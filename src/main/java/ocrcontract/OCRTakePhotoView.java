/*
 * Declares the photo page's part of the capture. The page receives a camera callback, the preview
 * surface size as doubles, and the taken picture to show.
 */
package ocrcontract;

import android.graphics.Bitmap;
import com.veldavan.face.api.IDTBaseOCRUICallBack;

/** The page that takes the card photo. */
public interface OCRTakePhotoView extends IDTBaseOCRUICallBack {
    boolean onBackPressed();

    void setOCRCallback(OCRTakePhotoCallback callback);

    void onSurfaceChanged(double width, double height);

    void setTakenPicture(Bitmap photo);

    /** The camera side's handle, given to the page (StageTimer). */
    interface OCRTakePhotoCallback {
    }
}
