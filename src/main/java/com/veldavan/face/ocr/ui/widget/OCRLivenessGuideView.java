/*
 * Shows a guide panel for the face liveness step, made up of a title, a message and an image. The
 * texts are localized through LanguageManager using the global ToygerConfig context, and their
 * colors come from the document config with bundled defaults. The image is replaced only when a
 * configured bitmap loads.
 */
package com.veldavan.face.ocr.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.globalchat.R;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.utils.CustomConfigUtil;

import ocrconfig.OcrConfigManager;

import ocrverify.BaseOcrView;

import dtf.lang.LanguageManager;

/**
 * OCR页面跳转人脸识别页之前的引导弹框
 */
public class OCRLivenessGuideView extends BaseOcrView {
    public OCRLivenessGuideView(Context context, AttributeSet attr) {
        super(context, attr);

        TextView tvTitle = findViewById(R.id.dtf_ocr_goto_liveness_title);
        if(tvTitle!=null){
            // String lookup uses the ToygerConfig context rather than this view's own context.
            tvTitle.setText(LanguageManager.getDocString(ToygerConfig.getInstance().getContext(),R.string.dtf_face_name, "livenessTips"));
            int txtColor= OcrConfigManager.getDocConfig().getLivenessTipsColor(ToygerConfig.getInstance().getContext(),R.color.dtf_ocr_black_text);
            tvTitle.setTextColor(txtColor);
        }
        TextView tvMessage = findViewById(R.id.dtf_ocr_goto_liveness_message);
        if(tvMessage!=null) {
            tvMessage.setText(LanguageManager.getDocString(ToygerConfig.getInstance().getContext(), R.string.dtf_ocr_take_photo_tips, "livenessMsg"));
            // The message has its own color setting, separate from the title's, with its own
            // bundled default.
            int txtColor= OcrConfigManager.getDocConfig().getLivenessMsgColor(ToygerConfig.getInstance().getContext(),R.color.dtf_ocr_liveness_hint);
            tvMessage.setTextColor(txtColor);
        }
        ImageView ivLiveness=findViewById(R.id.iv_liveness_guide);
        if(ivLiveness!=null){
            Bitmap livenessBmp=CustomConfigUtil.loadBitmap(
                OcrConfigManager.getDocConfig().getLivenessImgBase64(),
                OcrConfigManager.getDocConfig().getLivenessImgPath());
            // With no configured image, the layout's own image stays in place.
            if(livenessBmp!=null){
                ivLiveness.setImageBitmap(livenessBmp);
            }
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.dtf_layout_liveness_guide;
    }
}
