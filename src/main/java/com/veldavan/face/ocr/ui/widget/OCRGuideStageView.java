/*
 * Draws a three-step progress bar for the ID front, the ID back and face liveness, with two
 * connecting lines. The constructor sets the localized step labels, caches the icon and label
 * views, and reads three backgrounds and four colors from the document config once. setStage works
 * out, for the given stage, each step's background or fallback icon resource, each label color and
 * each line color, then applies them in one pass. Steps already passed look done, the current step
 * looks selected, and later steps keep the default look.
 */
package com.veldavan.face.ocr.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixvera.globalchat.R;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.utils.CustomConfigUtil;

import ocrconfig.OCRStage;
import ocrconfig.OcrConfigManager;

import ocrcontract.OcrContentView;

import ocrverify.BaseOcrView;

import dtf.lang.LanguageManager;
import dtf.lang.ResourceHelper;

/**
 * OCR页面的导航view
 */
public class OCRGuideStageView extends BaseOcrView implements OcrContentView.GuideStageView {

    public final TextView stageLivenessText;
    public final TextView stageBackText;
    public final TextView stageFrontText;
    public final TextView stageLivenessIcon;
    public final TextView stageBackIcon;
    public final TextView stageFrontIcon;
    /**
     * Each of these backgrounds may be null when the config yields nothing. setStage then falls
     * back to a resource id for that icon.
     */
    public final Drawable selectedBg;
    public final Drawable doneBg;
    public final Drawable defaultBg;
    /**
     * The selected label color is used for both the current step and finished steps. The default
     * color is for steps not yet reached.
     */
    public final int selectedTxtColor;
    public final int defaultTxtColor;
    /**
     * A line takes the selected color once the step on its right is current or passed. Example:
     * the left line turns selected at the back stage, the right line only at the transition stage.
     */
    public final int lineSelectedColor;
    public final int lineDefaultColor;

    public OCRGuideStageView(Context context, AttributeSet attr) {
        super(context, attr);
        // contentView comes from BaseOcrView. If it is null, the labels keep their layout text,
        // but the lookups below still run.
        View view=this.contentView;
        if(view!=null){
            TextView stageFrontTips = view.findViewById(R.id.txt_stage_idcard_front);
            if(stageFrontTips!=null){
                stageFrontTips.setText(LanguageManager.getDocString(getContext(),R.string.dtf_ocr_bottom_tips_front_simple,"stageFrontTips"));
            }
            TextView stageBackTips = view.findViewById(R.id.txt_stage_idcard_back);
            if(stageBackTips!=null){
                stageBackTips.setText(LanguageManager.getDocString(getContext(),R.string.dtf_ocr_bottom_tips_back_simple,"stageBackTips"));
            }
            TextView stageLivenessTips = view.findViewById(R.id.txt_stage_liveness);
            if(stageLivenessTips!=null){
                stageLivenessTips.setText(LanguageManager.getDocString(getContext(),R.string.dtf_face_name,"stageLivenessTips"));
            }
        }
        stageFrontIcon = findViewById(R.id.img_stage_idcard_front);
        stageBackIcon = findViewById(R.id.img_stage_idcard_back);
        stageLivenessIcon = findViewById(R.id.img_stage_liveness);
        // These are the same label views whose text was set above. setStage only changes their
        // colors.
        stageFrontText = findViewById(R.id.txt_stage_idcard_front);
        stageBackText = findViewById(R.id.txt_stage_idcard_back);
        stageLivenessText = findViewById(R.id.txt_stage_liveness);

        selectedBg = CustomConfigUtil.loadDrawable(
            -1, OcrConfigManager.getDocConfig().getStageSelectedBgBase64(),
            OcrConfigManager.getDocConfig().getStageSelectedBgPath());
        defaultBg = CustomConfigUtil.loadDrawable(
            -1, OcrConfigManager.getDocConfig().getStageDefaultBgBase64(),
            OcrConfigManager.getDocConfig().getStageDefaultBgPath());
        doneBg = CustomConfigUtil.loadDrawable(
            -1, OcrConfigManager.getDocConfig().getStageDoneBgBase64(),
            OcrConfigManager.getDocConfig().getStageDoneBgPath());
        // Colors are stored in final fields here, so config changes made after construction are
        // not picked up.
        this.selectedTxtColor=OcrConfigManager.getDocConfig().getStageSelectedTxtColor(ToygerConfig.getInstance().getContext(),R.color.dtf_ocr_black_text);
        this.defaultTxtColor =OcrConfigManager.getDocConfig().getStageDefaultTxtColor(ToygerConfig.getInstance().getContext(),R.color.dtf_ocr_gray_text);
        this.lineSelectedColor =OcrConfigManager.getDocConfig().getStageLineSelectedColor(ToygerConfig.getInstance().getContext(),
            ResourceHelper.getIdByName("dtf_ocr_theme"));
        this.lineDefaultColor=OcrConfigManager.getDocConfig().getStageLineDefaultColor(ToygerConfig.getInstance().getContext(),R.color.dtf_ocr_gray_line);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dtf_ocr_section_layout_stage;
    }

    @Override
    public void setStage(OCRStage ocrStage) {
        // Every local starts at 0 or null. If ocrStage matches none of the three branches,
        // including null, the lines and labels get color 0, which is fully transparent. The icons
        // then get setBackgroundResource(0), which clears their background.
        int lineLeftColor=0;
        int lineRightColor=0;
        int frontIconResId=0;
        int frontTextColor=0;
        Drawable frontIconBg=null;
        int backIconResId=0;
        int backTextColor=0;
        Drawable backIconBg=null;
        int livenessIconResId=0;
        int livenessTextColor=0;
        Drawable livenessIconBg=null;
        View leftLine = findViewById(R.id.ocr_stage_line_left);
        View rightLine = findViewById(R.id.ocr_stage_line_right);
        TextView frontIcon = stageFrontIcon;
        if(OCRStage.DTFOCRVerifyFront==ocrStage){//当前为人像面
            // Front stage: the front step is selected, back and liveness show the default look,
            // and both lines use the default color.
            frontIconBg=selectedBg;
            frontTextColor=selectedTxtColor;
            // These resource ids are used only when the matching drawable above is null.
            frontIconResId = ResourceHelper.getIdByName("comm_stage_icon");
            backIconResId =R.mipmap.dtf_comm_stage_gray_icon;
            backTextColor=defaultTxtColor;
            backIconBg=defaultBg;
            livenessIconResId =R.mipmap.dtf_comm_stage_gray_icon;
            livenessTextColor=defaultTxtColor;
            livenessIconBg=defaultBg;
            lineLeftColor=lineDefaultColor;
            lineRightColor=lineDefaultColor;
        }else if(OCRStage.DTFOCRVerifyBack==ocrStage){//当前为国徽面
            // Back stage: front is done, back is selected and liveness is default. The left line
            // is selected and the right line is default.
            frontIconBg=doneBg;
            frontIconResId = ResourceHelper.getIdByName("comm_stage_finish_icon");
            frontTextColor=selectedTxtColor;
            // Clears the icon's text so that only the done background shows.
            frontIcon.setText("");
            backIconResId = ResourceHelper.getIdByName("comm_stage_icon");
            backIconBg=selectedBg;
            backTextColor=selectedTxtColor;
            livenessIconBg=defaultBg;
            livenessIconResId =R.mipmap.dtf_comm_stage_gray_icon;
            livenessTextColor=defaultTxtColor;
            lineLeftColor=lineSelectedColor;
            lineRightColor=lineDefaultColor;
        }else if(OCRStage.DTFOCRVerifyTransition==ocrStage){//通过国徽面检测
            // Transition stage: front and back are done, liveness is selected, and both lines are
            // selected.
            frontIconBg=doneBg;
            frontIcon.setText("");
            frontIconResId = ResourceHelper.getIdByName("comm_stage_finish_icon");
            frontTextColor=selectedTxtColor;
            stageBackIcon.setText("");
            backIconBg=doneBg;
            backIconResId = ResourceHelper.getIdByName("comm_stage_finish_icon");
            backTextColor=selectedTxtColor;
            livenessIconBg=selectedBg;
            livenessIconResId = ResourceHelper.getIdByName("comm_stage_icon");
            livenessTextColor=selectedTxtColor;
            lineLeftColor=lineSelectedColor;
            lineRightColor=lineSelectedColor;
        }
        if(leftLine!=null){
            leftLine.setBackgroundColor(lineLeftColor);
        }
        if(rightLine!=null){
            rightLine.setBackgroundColor(lineRightColor);
        }
        View tempView;
        if(frontIcon!=null){
            tempView = frontIcon;
            // A configured drawable takes precedence over the resource id. The same rule applies
            // to all three icons.
            if(frontIconBg!=null){
                tempView.setBackground(frontIconBg);
            }else {
                tempView.setBackgroundResource(frontIconResId);
            }
        }
        if(stageBackIcon!=null){
            tempView = stageBackIcon;
            if(backIconBg!=null){
                tempView.setBackground(backIconBg);
            }else {
                tempView.setBackgroundResource(backIconResId);
            }
        }
        if(stageLivenessIcon!=null){
            tempView = stageLivenessIcon;
            if(livenessIconBg!=null){
                tempView.setBackground(livenessIconBg);
            }else {
                tempView.setBackgroundResource(livenessIconResId);
            }
        }
        TextView tempTxtView;

        // Labels only get a color here. Their text stays as set in the constructor.
        if(stageFrontText!=null){
            tempTxtView = stageFrontText;
            tempTxtView.setTextColor(frontTextColor);
        }
        if(stageBackText!=null){
            tempTxtView = stageBackText;
            tempTxtView.setTextColor(backTextColor);
        }
        if(stageLivenessText!=null){
            tempTxtView = stageLivenessText;
            tempTxtView.setTextColor(livenessTextColor);
        }
    }
}
