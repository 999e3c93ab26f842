/*
 * Builds the OCR page title bar with a back or close button that forwards taps to a listener
 * stored by setOnClickListener. The constructor first lets the app's UI listener move the button
 * to the right and swap its icon. It then applies a configured exit icon bitmap, which overrides
 * the app's image when both exist and the icon view is an ImageView. Errors during this
 * customization are logged and leave the default bar in place.
 */
package com.veldavan.face.ocr.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvera.globalchat.R;
import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.verify.DTFOcrFacade;
import com.veldavan.face.utils.CustomConfigUtil;

import ocrconfig.OcrConfigManager;

import ocrcontract.OcrContentView;

import ocrverify.BaseOcrView;

public class OCRTitleView extends BaseOcrView implements OcrContentView.TitleView {
    /**
     * Null until setOnClickListener is called, and taps are ignored while it is null.
     */
    public View.OnClickListener backClickListener;

    public OCRTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout backButtonFr = (FrameLayout) findViewById(R.id.ocr_comm_back_button);
        backButtonFr.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (OCRTitleView.this.backClickListener != null) {
                    // The listener receives null rather than the tapped view.
                    OCRTitleView.this.backClickListener.onClick(null);
                }
            }
        });
        try {
            final View backButtonImageView = findViewById(R.id.ocr_comm_back_icon);
            IDTUIListener listener = null;
            if (DTFOcrFacade.ocrListener != null) {
                listener = DTFOcrFacade.ocrListener.getUiCustomListener();
            }
            if (listener != null) {
                boolean leftClose = listener.onIsPageScanCloseImageLeft();
                if (!leftClose) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) backButtonFr.getLayoutParams();
                    // 5 is Gravity.RIGHT, which moves the button to the right edge when the app
                    // asks for it not to be on the left.
                    layoutParams.gravity = 5;
                    backButtonFr.setLayoutParams(layoutParams);
                }
                final int customImage = listener.onPageScanCloseImage();
                // Only a positive value is treated as a resource id. Zero or negative keeps the
                // layout's icon.
                if (backButtonImageView != null && customImage > 0) {
                    if (backButtonImageView instanceof ImageView) {
                        ((ImageView) backButtonImageView).setImageResource(customImage);
                    } else {
                        backButtonImageView.setBackgroundResource(customImage);
                    }
                }
            }
            if (backButtonImageView != null) {
                Bitmap bitmap = CustomConfigUtil.loadBitmap(OcrConfigManager.getInstance().getExitIconBase64(), OcrConfigManager.getInstance().getExitIconPath());
                if (bitmap != null && (backButtonImageView instanceof ImageView)) {
                    ((ImageView) backButtonImageView).setImageBitmap(bitmap);
                }
            }
        } catch (Exception e) {
            RecordService.getInstance().recordEvent(4, "ocrTitleInitEx", "errMsg", Log.getStackTraceString(e));
        }
    }

    @Override // ocrverify.BaseOcrView
    public int getLayoutID() {
        return R.layout.dtf_ocr_section_layout_action_bar;
    }

    @Override // ocrcontract.OcrContentView.TitleView
    public void setOnClickListener(View.OnClickListener callback) {
        this.backClickListener = callback;
    }
}
