/*
 * Renders the bottom "next" button and switches it between its enabled and disabled looks. The
 * constructor reads four colors from the document config once, defaulting to the theme, white and
 * gray-line colors. setButtonState then applies the enabled or disabled pair together with the
 * button's enabled flag. Clicks on the inner button are forwarded to a listener stored by the
 * overridden setOnClickListener.
 */
package com.veldavan.face.ocr.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.ixvera.globalchat.R;
import com.veldavan.face.ToygerConfig;

import ocrconfig.OcrConfigManager;

import ocrcontract.OcrContentView;

import ocrverify.BaseOcrView;

import dtf.lang.ResourceHelper;

/**
 * OCR 页面下方”下一步“按钮
 */
public class OCRBottomBtnView extends BaseOcrView implements OcrContentView.BottomButtonView {
    public OnClickListener clickListener;
    public int nextBgColor;
    public int nextTxtColor;
    public int nextDisableBgColor;
    public int nextDisableTxtColor;
    public final Button nextButton;

    public OCRBottomBtnView(Context context, AttributeSet attr) {
        super(context, attr);
        nextBgColor=-1;
        nextTxtColor=-1;
        nextDisableBgColor=-1;
        nextDisableTxtColor=-1;
        nextButton = findViewById(R.id.ocr_comm_next_button);
        if(nextButton!=null){
            nextButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener!=null) {
                        // Passes null instead of the button, so listeners must not depend on the
                        // view argument.
                        clickListener.onClick(null);
                    }
                }
            });
        }
        int defPrimaryColor=ResourceHelper.getIdByName("dtf_ocr_theme");
        nextBgColor= OcrConfigManager.getDocConfig().getNextBgColor(ToygerConfig.getInstance().getContext(), defPrimaryColor);
        nextTxtColor=OcrConfigManager.getDocConfig().getNextTxtColor(ToygerConfig.getInstance().getContext(),R.color.dtf_ocr_white);
        nextDisableBgColor=OcrConfigManager.getDocConfig().getNextDisableBgColor(ToygerConfig.getInstance().getContext(),R.color.dtf_ocr_gray_line);
        nextDisableTxtColor=OcrConfigManager.getDocConfig().getNextDisableTxtColor(ToygerConfig.getInstance().getContext(),R.color.dtf_ocr_white);
    }

    @Override
    public int getLayoutID() {
        return (R.layout.dtf_layout_bottom_btn);
    }
    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.clickListener=listener;
    }

    @Override
    public final void setButtonState(String name, boolean isEnabled) {
        if(nextButton!=null){
            // A null or empty name leaves the current label unchanged, so callers can toggle the
            // state alone.
            if(!TextUtils.isEmpty(name)){
                nextButton.setText(name);
            }
            Drawable backDrawable = nextButton.getBackground();
            // Only a plain color background can be recolored this way. A shape or image background
            // keeps its look, while the enabled flag and text color still change.
            if(backDrawable instanceof ColorDrawable){
                int iconColor=isEnabled?nextBgColor:nextDisableBgColor;
                ((ColorDrawable) backDrawable).setColor(iconColor);
            }
            nextButton.setEnabled(isEnabled);
            // Example: with isEnabled false, the text gets nextDisableTxtColor and the button
            // ignores taps, so clickListener is not reached.
            int txtColor=isEnabled?nextTxtColor:nextDisableTxtColor;
            nextButton.setTextColor(txtColor);
        }
    }
}
