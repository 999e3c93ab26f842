/*
 * Builds the editable form that shows the recognized name and ID number, with titles, two clear
 * buttons and a notice row. The constructor sets the localized titles and hints and the colors
 * from the config. It also wires one shared listener to both clear icons. fillInfo writes the
 * recognized values into the two fields, and getInfo reads them back, so whatever the user typed
 * afterwards is what getInfo returns.
 */
package com.veldavan.face.ocr.ui.widget;


import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.globalchat.R;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.face.utils.CustomConfigUtil;

import ocrconfig.OcrConfigManager;

import ocrcontract.OcrContentView;

import ocrverify.BaseOcrView;

import dtf.lang.LanguageManager;
import dtf.lang.ResourceHelper;

/**
 * OCR 展示姓名、身份证号的编辑框
 */
public class OCRInfoView extends BaseOcrView implements OcrContentView.OcrInfoView {

    public OCRInfoView(Context context, AttributeSet attr) {
        super(context, attr);
        // One listener serves both clear icons. It maps the clicked icon's id to the field it
        // empties, so iv_clean_name clears ocr_identity_info_name and iv_clean_no clears
        // ocr_identity_info_idcard.
        OnClickListener cleanListener=new OnClickListener() {
            @Override
            public void onClick(View v) {
                int editId = -1;
                int viewId = v.getId();
                if(viewId== R.id.iv_clean_name) {
                    editId = R.id.ocr_identity_info_name;
                }else if (viewId == R.id.iv_clean_no) {
                    editId = R.id.ocr_identity_info_idcard;
                }
                // The cast requires the target id to be declared as an EditText in the layout.
                TextView editText = (EditText) findViewById(editId);
                if(editText!=null){
                    editText.setText("");
                }
            }
        };
        TextView tvNameTitle = findViewById(R.id.dtf_ocr_idcard_name_title);
        if(tvNameTitle!=null){
            tvNameTitle.setText(LanguageManager.getDocString(context,R.string.dtf_ocr_idcard_info_certname, "certNameTitle"));
            int txtColor= OcrConfigManager.getDocConfig().getInfoCertNameColor(ToygerConfig.getInstance().getContext(),R.color.dtf_ocr_black_text);
            tvNameTitle.setTextColor(txtColor);
        }
        TextView tvNoTitle = findViewById(R.id.dtf_ocr_idcard_number_title);
        if(tvNoTitle!=null){
            tvNoTitle.setText(LanguageManager.getDocString(context,R.string.dtf_ocr_idcard_info_certno, "certNoTitle"));
            int txtColor= OcrConfigManager.getDocConfig().getInfoCertNoColor(ToygerConfig.getInstance().getContext(),R.color.dtf_ocr_black_text);
            tvNoTitle.setTextColor(txtColor);
        }
        TextView tvConfirm = findViewById(R.id.dtf_ocr_identity_recheck_tip);
        if(tvConfirm!=null){
            tvConfirm.setText(LanguageManager.getDocString(context,R.string.dtf_ocr_idcard_info_confirm, "resultCheckTips"));
            // The notice text defaults to the theme color, which is looked up by its resource
            // name.
            int txtColor= OcrConfigManager.getDocConfig().getInfoNoticeTxtColor(ToygerConfig.getInstance().getContext(),ResourceHelper.getIdByName("dtf_ocr_theme"));
            tvConfirm.setTextColor(txtColor);
        }
        // Loaded once and set on both clear icons. When it is null, each icon keeps its layout
        // background.
        Drawable cleanDrawable=CustomConfigUtil.loadDrawable(
            -1,
            OcrConfigManager.getDocConfig().getCleanIconBase64(),
            OcrConfigManager.getDocConfig().getCleanIconPath()
        );
        View cleanName = findViewById(R.id.iv_clean_name);
        if(cleanName!=null){
            cleanName.setOnClickListener(cleanListener);
            if(cleanDrawable!=null) {
                cleanName.setBackground(cleanDrawable);
            }
        }
        ImageView cleanNo = findViewById(R.id.iv_clean_no);
        if(cleanNo!=null){
            cleanNo.setOnClickListener(cleanListener);
            if(cleanDrawable!=null) {
                cleanNo.setBackground(cleanDrawable);
            }
        }
        LinearLayout navContainer = findViewById(R.id.ll_notice_container);
        if(navContainer!=null){
            // Unlike the other getters here, this one takes its default as a resource name rather
            // than an id.
            int bgColor= OcrConfigManager.getDocConfig().getInfoNoticeBgColor(ToygerConfig.getInstance().getContext(),"dtf_ocr_notice_bg");
            navContainer.setBackgroundColor(bgColor);
        }
        View iconNotice = findViewById(R.id.iv_notice_icon);
        if(iconNotice!=null){
            Drawable noticeDrawable=CustomConfigUtil.loadDrawable(
                -1,
                OcrConfigManager.getDocConfig().getInfoNoticeIconBase64(),
                OcrConfigManager.getDocConfig().getInfoNoticeIconPath());
            // Without a configured icon, the bundled notice icon found by name is used.
            if(noticeDrawable==null) {
                iconNotice.setBackgroundResource(ResourceHelper.getIdByName("dtf_ocr_icon_notice"));
            }else {
                iconNotice.setBackground(noticeDrawable);
            }
        }
        // Declared as a TextView but cast to EditText, so the layout must declare this id as an
        // EditText.
        TextView tvInfoName = (EditText) findViewById(R.id.ocr_identity_info_name);
        if(tvInfoName!=null){
            int txtColor=OcrConfigManager.getDocConfig().getResultCertNameColor(ToygerConfig.getInstance().getContext(),R.color.dtf_ocr_black_text);
            tvInfoName.setTextColor(txtColor);
            // Both fields read the same hint color setting, so their placeholders always match.
            txtColor=OcrConfigManager.getDocConfig().getInfoHintColor(ToygerConfig.getInstance().getContext(),R.color.dtf_ocr_result_hint);
            tvInfoName.setHintTextColor(txtColor);
            String hintName=LanguageManager.getDocString(context,R.string.dtf_ocr_info_name_hint, "certNameHint");
            tvInfoName.setHint(hintName);
        }
        TextView tvInfoIdcardNo = (EditText) findViewById(R.id.ocr_identity_info_idcard);
        if(tvInfoIdcardNo!=null){
            int txtColor=OcrConfigManager.getDocConfig().getResultCertNoColor(ToygerConfig.getInstance().getContext(),R.color.dtf_ocr_black_text);
            tvInfoIdcardNo.setTextColor(txtColor);
            txtColor=OcrConfigManager.getDocConfig().getInfoHintColor(ToygerConfig.getInstance().getContext(),R.color.dtf_ocr_result_hint);
            tvInfoIdcardNo.setHintTextColor(txtColor);
            String hintIdcard=LanguageManager.getDocString(context,R.string.dtf_ocr_info_no_hint, "certNoHint");
            tvInfoIdcardNo.setHint(hintIdcard);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.dtf_ocr_section_layout_idcard_infos;
    }

    /**
     * Overwrites any text the user has already typed in either field.
     */
    @Override
    public final void fillInfo(String name,String idNo) {
        TextView tvInfoName = findViewById(R.id.ocr_identity_info_name);
        if(tvInfoName!=null){
            tvInfoName.setText(name);
        }
        TextView tvInfoIdcardNo = findViewById(R.id.ocr_identity_info_idcard);
        if(tvInfoIdcardNo!=null){
            tvInfoIdcardNo.setText(idNo);
        }
    }

    @Override
    public OCRInfo getInfo() {
        OCRInfo ocrInfo= new OCRInfo();
        TextView tvInfoName = findViewById(R.id.ocr_identity_info_name);
        if(tvInfoName!=null){
            // Reads the current text, including edits the user made after fillInfo.
            ocrInfo.certName=tvInfoName.getText().toString();
        }
        TextView tvInfoIdcardNo = findViewById(R.id.ocr_identity_info_idcard);
        if(tvInfoIdcardNo!=null){
            ocrInfo.certNo=tvInfoIdcardNo.getText().toString();
        }
        return ocrInfo;
    }
}
