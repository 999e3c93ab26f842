/*
 * Implements a bottom action sheet offering three choices: take a photo, pick from the album, or
 * cancel. The constructor inflates its own layout, rounds the sheet's container and applies
 * localized texts and configured colors to the three choices. Take-photo and album taps reach the
 * owning fragment through the callback stored by setPhotoSourceChooseClickListener and then hide
 * the overlay. Cancel hides it without involving the fragment. The overlay is shown by the photo
 * view's tap handler, which also slides the ll_container sheet up.
 */
package com.veldavan.face.ocr.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.globalchat.R;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.ocr.ui.Fragment.OCRContentFragment;

import ocrconfig.OcrConfigManager;

import ocrcontract.OcrContentView;

import dtf.lang.LanguageManager;

import display.DensityUtil;

public class PhotoSourceChooseOverlay extends FrameLayout implements OcrContentView.PhotoSourceChooseView {
    /**
     * Cast to OCRContentFragment.PhotoSourceChooseHandler in the take-photo and album handlers, so
     * another listener type fails on the first such tap.
     */
    public OcrContentView.PhotoSourceChooseView.PhotoSourceChooseClickListener callback;

    public PhotoSourceChooseOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.callback = null;
        // Being clickable, the overlay consumes taps that miss the sheet, so views beneath it do
        // not react while it is shown.
        setClickable(true);
        LayoutInflater.from(context).inflate(R.layout.dtf_layout_ocr_photo_source_choose, this);
        LinearLayout rlContainer = (LinearLayout) findViewById(R.id.ll_container);
        if (rlContainer != null) {
            int roundValue = DensityUtil.dipToPx(ToygerConfig.getInstance().getContext(), 8.0f);
            // The radius is 8 dp. Only the first two of the four corner values are rounded, and
            // the fill color comes from the configured action-sheet mask color.
            DensityUtil.setRoundBackground(rlContainer, OcrConfigManager.getInstance().getOcrActionSheetMaskColor(context, R.color.dtf_ocr_white), new float[]{roundValue, roundValue, 0, 0}, 0, -1);
        }
        TextView txtCancel = (TextView) findViewById(R.id.txt_cancel);
        if (txtCancel != null) {
            txtCancel.setText(LanguageManager.getDocString(ToygerConfig.getInstance().getContext(), R.string.dtf_ocr_photo_source_choose_cancel, "chooseCancel"));
            txtCancel.setTextColor(OcrConfigManager.getInstance().getChooseCancelColor(context, R.color.dtf_ocr_choose_photo_source_cancel_txt));
            txtCancel.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    // 8 is View.GONE. The fragment is not notified of a cancel.
                    PhotoSourceChooseOverlay.this.setVisibility(8);
                }
            });
        }
        TextView txtTakePhoto = (TextView) findViewById(R.id.txt_take_photo);
        if (txtTakePhoto != null) {
            txtTakePhoto.setText(LanguageManager.getDocString(ToygerConfig.getInstance().getContext(), R.string.dtf_ocr_take_photo, "chooseTakePhoto"));
            txtTakePhoto.setTextColor(OcrConfigManager.getInstance().getChooseTakePhotoColor(context, R.color.dtf_ocr_choose_photo_source_txt));
            txtTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    // With no callback set, the tap does nothing and the overlay stays visible.
                    if (PhotoSourceChooseOverlay.this.callback != null) {
                        OCRContentFragment fragment = ((OCRContentFragment.PhotoSourceChooseHandler) PhotoSourceChooseOverlay.this.callback).fragment;
                        if (fragment.iOCRCallback != null && fragment.iOCRCallback.checkPermission()) {
                            fragment.showTakePhotoFragment();
                        }
                        // The overlay hides even when the permission check fails and the camera
                        // does not open.
                        PhotoSourceChooseOverlay.this.setVisibility(8);
                    }
                }
            });
        }
        TextView txtChoosePhoto = (TextView) findViewById(R.id.txt_choose_photo);
        if (txtChoosePhoto != null) {
            txtChoosePhoto.setText(LanguageManager.getDocString(ToygerConfig.getInstance().getContext(), R.string.dtf_ocr_choose_photo_from_album, "chooseFromAlbum"));
            txtChoosePhoto.setTextColor(OcrConfigManager.getInstance().getChooseFromAlbumColor(context, R.color.dtf_ocr_choose_photo_source_txt));
            txtChoosePhoto.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    if (PhotoSourceChooseOverlay.this.callback != null) {
                        OCRContentFragment fragment = ((OCRContentFragment.PhotoSourceChooseHandler) PhotoSourceChooseOverlay.this.callback).fragment;
                        // Album picking is delegated to the fragment's callback, with no
                        // permission check in this handler.
                        if (fragment.iOCRCallback != null) {
                            fragment.iOCRCallback.choosePhoto();
                        }
                        PhotoSourceChooseOverlay.this.setVisibility(8);
                    }
                }
            });
        }
    }

    /**
     * Stores the listener for the take-photo and album handlers. Passing null disables both
     * choices, but cancel still works.
     */
    @Override // ocrcontract.OcrContentView.PhotoSourceChooseView
    public void setPhotoSourceChooseClickListener(OcrContentView.PhotoSourceChooseView.PhotoSourceChooseClickListener callback) {
        this.callback = callback;
    }
}
