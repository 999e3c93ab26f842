/*
 * Shows a panel over the content that either lists the photo requirements or reports a failed ID
 * recognition. Its image, close icon, texts and colors come from the document config, with bundled
 * fallbacks. A caller first stores a MessageBoxCallBack through setOnClickListener, then calls
 * showErrorDialog. That method picks localized strings and passes them, along with the stored
 * callback, to updateContent. The close icon only hides the panel, while the retry button hides it
 * and calls onOK.
 */
package com.veldavan.face.ocr.ui.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.globalchat.R;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.api.IDTUICallBack;
import com.veldavan.face.utils.CustomConfigUtil;

import ocrconfig.OcrConfigManager;

import dtf.lang.LanguageManager;
import dtf.lang.ResourceHelper;

/**
 * OCR拍照、上传页面的要求或识别失败提示页
 */
public class OcrPhotoRequiredOverlay extends FrameLayout {
    /**
     * Read when showErrorDialog runs. The retry button keeps the value it was given then, so
     * replacing this field has no effect until showErrorDialog is called again.
     */
    public IDTUICallBack.MessageBoxCallBack messageBoxCallBack;
    public final ImageView closeView;

    public OcrPhotoRequiredOverlay(Context context, AttributeSet attr) {
        super(context, attr);
        // Making the panel clickable lets it consume touches, so taps on its empty areas do not
        // reach the views underneath.
        setClickable(true);
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        // Looked up once and kept, so that updateContent can swap its icon on every call without
        // another lookup.
        this.closeView = (ImageView)findViewById(R.id.ocr_identity_error_page_close);
        if (closeView != null) {
            closeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the panel without calling the callback, so closing is never reported
                    // as a retry. INVISIBLE keeps the panel's space in the layout.
                    setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Subclasses can return another layout. Any id that layout lacks is simply skipped, because
     * every lookup in this class is null-checked.
     */
    public int getLayoutId() {
        return R.layout.dtf_ocr_section_layout_photo_required;
    }

    /**
     * isIdentityFailed chooses between the three failure texts plus a button label and the single
     * requirements title. methodName only matters on the failure path.
     */
    public final void showErrorDialog(boolean isIdentityFailed, String methodName) {
        if (isIdentityFailed) {
            String dialogIdentityFailTitle = LanguageManager.getDocString(getContext(),R.string.dtf_ocr_idcard_identity_error,
                "dialogIdentityFailTitle");
            String dialogIdentityFailRequireTitle = LanguageManager.getDocString(getContext(),R.string.dtf_ocr_idcard_photo_unsatisfied,
                "dialogIdentityFailRequireTitle");
            String dialogIdentityFailRequireMsg = LanguageManager.getDocString(getContext(),R.string.dtf_ocr_idcard_photo_unsatisfied_tips,
                "dialogIdentityFailRequireMsg");
            // Only the exact string "camera" gives the re-take wording. Null or any other value
            // gives the re-upload wording.
            String dialogIdentityFailBtnText = "camera".equals(methodName) ? LanguageManager
                .getDocString(getContext(),R.string.dtf_ocr_idcard_re_take_photo, "dialogIdentityFailRetry") : LanguageManager.getDocString(getContext(),
                R.string.dtf_ocr_idcard_re_upload, "dialogIdentityFailReUpload");
            updateContent(true,dialogIdentityFailTitle,dialogIdentityFailRequireTitle,dialogIdentityFailRequireMsg,dialogIdentityFailBtnText,messageBoxCallBack);
        } else {
            // The subtitle, message and button text are empty because, in requirements mode,
            // updateContent hides the failure block and never touches those views.
            updateContent(false,LanguageManager.getDocString(getContext(),R.string.dtf_ocr_take_requirements, "takeRequireTitle"),"","","",messageBoxCallBack);

        }
    }

    /**
     * Each visual piece has a failure variant and a requirements variant in the document config,
     * and the boolean decides which getter is read. The callback parameter shadows the field, so
     * the button below uses what was passed in.
     */
    public final void updateContent(boolean isIdentityFailed,String title,String subTitle,String retryMsg,String buttonText,final IDTUICallBack.MessageBoxCallBack messageBoxCallBack){
        ImageView imageView = findViewById(R.id.img_ocr_identity_take_photo_require);
        if(null != imageView) {
            Bitmap bitmap;
            if(isIdentityFailed){
                bitmap = CustomConfigUtil.loadBitmap(
                    OcrConfigManager.getDocConfig().getDialogIdentifyFailImgBase64(),
                    OcrConfigManager.getDocConfig().getDialogIdentifyFailImgPath());
            }else {
                bitmap = CustomConfigUtil.loadBitmap(
                    OcrConfigManager.getDocConfig().getTakeRequestImgBase64(),
                    OcrConfigManager.getDocConfig().getTakeRequestImgPath());
            }
            // When neither the configured Base64 nor the path yields a bitmap, a bundled image is
            // shown instead. Which one depends on whether the locale is Chinese.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setImageResource(LanguageManager.isChineseLocale()?R.mipmap.dtf_ocr_take_photo_require:R.mipmap.dtf_ocr_take_photo_require_en);
            }
        }
        ImageView imgClose=this.closeView;
        if(null!=imgClose){
            Bitmap bitmap;
            if(isIdentityFailed){
                bitmap = CustomConfigUtil.loadBitmap(
                    OcrConfigManager.getDocConfig().getDialogIdentifyFailExitIconBase64(),
                    OcrConfigManager.getDocConfig().getDialogIdentifyFailExitIconPath());
            }else{
                bitmap = CustomConfigUtil.loadBitmap(
                    OcrConfigManager.getDocConfig().getTakeRequestExitIconBase64(),
                    OcrConfigManager.getDocConfig().getTakeRequestExitIconPath());
            }
            // With no configured icon, the close view keeps whatever image it already shows,
            // either from the layout or from an earlier call.
            if(bitmap!=null){
                imgClose.setImageBitmap(bitmap);
            }
        }
        TextView tvTitle = findViewById(R.id.dtf_ocr_identity_error_title);
        if(tvTitle!=null){
            tvTitle.setText(title);
            int titleColor;
            if(isIdentityFailed){
                titleColor = OcrConfigManager.getDocConfig()
                    .getDialogIdentifyFailTitleColor(
                        ToygerConfig.getInstance().getContext(), R.color.dtf_ocr_black_text);
            }else{
                titleColor= OcrConfigManager.getDocConfig()
                    .getTakeRequestTitleColor(
                        ToygerConfig.getInstance().getContext(),
                        R.color.dtf_ocr_black_text);
            }
            tvTitle.setTextColor(titleColor);
        }
        // Container of the failure-only views. It is set to GONE in requirements mode, so it takes
        // no space at all.
        View v=findViewById(R.id.ll_identify_err);
        if(null!=v) {
            v.setVisibility(isIdentityFailed?VISIBLE:GONE);
        }
        if (isIdentityFailed) {//仅在提交失败时显示别的提示信息
            TextView tvRequestTitle = findViewById(R.id.dtf_ocr_identity_error_request_title);
            if(tvRequestTitle!=null){
                tvRequestTitle.setText(subTitle);
                tvRequestTitle.setTextColor(
                    OcrConfigManager.getDocConfig()
                        .getDialogIdentifyFailTxtColor(
                            ToygerConfig.getInstance().getContext(),
                            R.color.dtf_ocr_black_text));
            }
            TextView tvRequestTips = findViewById(
                R.id.dtf_ocr_identity_error_request_tips);
            if(tvRequestTips!=null){
                tvRequestTips.setText(retryMsg);
                tvRequestTips.setTextColor(
                    OcrConfigManager.getDocConfig()
                        .getDialogIdentifyFailHintColor(
                            ToygerConfig.getInstance().getContext(),
                            R.color.dtf_ocr_gray_text));
            }
            TextView btnRetry = findViewById(R.id.ocr_identity_error_retry);
            if(btnRetry!=null){
                btnRetry.setText(buttonText);
                int textColor = ResourceHelper.getIdByName(
                    "dtf_ocr_theme");
                btnRetry.setTextColor(textColor);
                textColor = OcrConfigManager.getDocConfig()
                    .getDialogIdentifyFailConfirmColor(
                        ToygerConfig.getInstance().getContext(),
                        ResourceHelper.getIdByName(
                            "dtf_ocr_theme"));
                btnRetry.setTextColor(textColor);
                // Each time failure content is shown, this replaces any earlier listener, so the
                // button always calls the latest callback passed in.
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no callback the button does nothing, and the panel stays visible.
                        if (messageBoxCallBack != null) {
                            setVisibility(View.INVISIBLE);
                            messageBoxCallBack.onOK();
                        }
                    }
                });
            }
        }
    }

    /**
     * This overload takes a MessageBoxCallBack, not a View.OnClickListener, so View's own click
     * handling is untouched. It only stores the callback for the next showErrorDialog call.
     */
    public void setOnClickListener(final IDTUICallBack.MessageBoxCallBack messageBoxCallBack) {
        this.messageBoxCallBack = messageBoxCallBack;
    }
}
