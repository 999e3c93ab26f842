/*
 * Declares the OCR page and, as nested interfaces, the views it is built from: title, stage guide,
 * card photo, info form, bottom button and photo-source chooser. The page receives its
 * OCRController through setOCRCallback. A taken photo arrives with the card's rectangle and bucket
 * key through onPhotoTakenCompleted, and the server's reading arrives with its OcrRecord through
 * onIdentityResult. Loading is shown and hidden through the paired showLoading and hideLoading.
 */
package ocrcontract;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import app.ocr.OcrRecord;
import com.veldavan.face.api.IDTBaseOCRUICallBack;
import com.veldavan.face.network.model.OCRInfo;
import ocrconfig.OCRStage;

/** The OCR page (OCRContentFragment) and the parts it is built of. */
public interface OcrContentView extends IDTBaseOCRUICallBack {
    void showLoading();

    void hideLoading();

    void finishTakePhotoPage();

    boolean onBackPressed();

    void onPermissionGranted();

    void setOCRCallback(OCRController controller);

    void onPhotoTakenCompleted(Bitmap photo, RectF cardRect, String bucketKey);

    void onIdentityResult(OCRInfo info, OcrRecord record);

    interface TitleView {
        void setOnClickListener(View.OnClickListener listener);
    }

    interface GuideStageView {
        /**
         * The guide shows the given stage; OCRStage lists photo side, emblem side, then
         * transition.
         */
        void setStage(OCRStage stage);
    }

    interface CardPhotoView {
        /**
         * front chooses which of the card's two sides the photo is shown for.
         */
        void setPhoto(boolean front, Bitmap photo);

        void setOnClickListener(CardPhotoClickListener listener);

        /** The page behind the photo (OCRContentFragment.PhotoClickHandler). */
        interface CardPhotoClickListener {
        }
    }

    interface OcrInfoView {
        void fillInfo(String name, String idNumber);

        /**
         * Returns the name and id number as the form holds them, including the user's edits after
         * fillInfo.
         */
        OCRInfo getInfo();
    }

    interface BottomButtonView {
        void setOnClickListener(View.OnClickListener listener);

        /**
         * The label and whether the button can be pressed are always set together in one call.
         */
        void setButtonState(String text, boolean enabled);
    }

    interface PhotoSourceChooseView {
        void setPhotoSourceChooseClickListener(PhotoSourceChooseClickListener listener);

        /** The page behind the chooser (OCRContentFragment.PhotoSourceChooseHandler). */
        interface PhotoSourceChooseClickListener {
        }
    }
}
