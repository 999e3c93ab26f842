/*
 * Holds string-valued styling options for the document-capture, liveness, info, stage-bar, result
 * and dialog screens, and turns them into usable values only when a screen asks for them. Setters
 * store raw strings, and each color getter takes an Android Context plus a fallback resource id
 * and passes both, with the stored string, to ResourceHelper.getColorOrParse. Image and icon
 * options come in Path and Base64 pairs whose getters return the raw strings, which leaves the
 * choice between the two forms to callers. Four dialog builders each bundle one dialog's colors
 * into a new CustomConfigUtil.DialogConfig. The cover-alpha getter and the next-button background
 * getter add their own validation and override steps.
 */
package com.veldavan.face.ocr.ui.custom;

import dtf.config.FaceDebugConfig;

import android.content.Context;
import android.text.TextUtils;

import com.ixvera.globalchat.R;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.utils.CustomConfigUtil;

import dtf.lang.ResourceHelper;

/**
 * There is no explicit constructor, so every option is null until its setter runs. Each getter has
 * to cope with an unset field. Image getters simply return null, and color getters leave the
 * outcome to ResourceHelper with the fallback the caller passes in.
 */
public class DocConfig {

  /**
   * Read only through getBottomTipsColor(Context, int), which resolves it at call time. Its setter
   * sits near the end of the class, beside the late-declared capture-page options.
   */
  private String bottomTipsColor;         //拍照页底部提示文字颜色

  private String backDefaultImgPath;      //国徽面默认大图
  /**
   * Path and Base64 fields are stored independently, and setting one never clears the other. A
   * caller reading both getters may therefore receive two values and must decide which one wins.
   */
  private String backDefaultImgBase64;    //国徽面默认大图
  private String frontDefaultImgPath;     //人像面默认大图
  private String frontDefaultImgBase64;   //人像面默认大图

  //证件图不准确引导弹窗
  private String dialogIdentifyFailImgPath;     //证件图不准确示例图
  /**
   * Like every Path/Base64 pair here, this one has plain getters and setters only. No method of
   * this class decodes the Base64 text or opens the path.
   */
  private String dialogIdentifyFailImgBase64;   //证件图不准确示例图

  //拍照页
  private String takePhotoTipColor;             //拍照页提示文字颜色

  /**
   * Kept as text. getTakePhotoCoverAlpha parses it and accepts only values strictly between 0 and
   * 1, so the endpoints 0 and 1 themselves fall back to 0.8.
   */
  private String takePhotoCoverAlpha;           // 拍照页遮罩不透明度 0-1
  //闪光灯
  private String flashOnIconPath;               //闪光灯开
  /**
   * The on and off icons are separate pairs, so configuring only one state leaves the other
   * state's getters returning null.
   */
  private String flashOnIconBase64;             //闪光灯开
  private String flashOffIconPath;              //闪光灯关
  private String flashOffIconBase64;            //闪光灯关
  //相册调整
  private String chooseEnterIconPath;               //进入相册
  private String chooseEnterIconBase64;             //进入相册
  /**
   * Follows the same Path/Base64 pairing as its neighbours and is returned unchanged by
   * getCleanIconPath and getCleanIconBase64.
   */
  private String cleanIconPath;
  private String cleanIconBase64;
  //拍照结果页按钮图标
  private String photoRetakeIconPath;           //重拍按钮图标
  private String photoRetakeIconBase64;         //重拍按钮图标
  private String photoConfirmIconPath;          //确定按钮图标
  private String photoConfirmIconBase64;        //确定按钮图标
  //关闭
  private String exitIconPath;                  //关闭图标
  private String exitIconBase64;                //关闭图标
  //证件示例图
  private String ocrActionSheetMaskColor;       //证件示例弹层辅助遮罩颜色
  /**
   * These sheet colors are read through getters that take a caller-supplied fallback. The sheet's
   * images and close icon below, by contrast, are returned as raw strings.
   */
  private String takeRequestTitleColor;         //证件示例弹层标题
  private String takeRequestColor;              //证件示例弹层要求
  private String takeRequestImgPath;            //证件示例弹层示例图
  private String takeRequestImgBase64;          //证件示例弹层示例图
  private String takeRequestExitIconPath;          //证件示例弹层关闭按钮图标
  /**
   * The close icon of this sheet is configured separately from exitIconPath/exitIconBase64, so
   * setting one does not style the other.
   */
  private String takeRequestExitIconBase64;          //证件示例弹层关闭按钮图标
  //证件图不准确引导弹窗
  private String dialogIdentifyFailTitleColor;  //证件图不准确弹窗标题
  private String dialogIdentifyFailTxtColor;    //证件图不准确弹窗提示信息
  private String dialogIdentifyFailConfirmColor;//证件图不准确弹窗确定
  private String dialogIdentifyFailHintColor;   //证件图不准确弹窗提示
  private String dialogIdentifyFailExitIconPath;//证件图不准确弹窗关闭图标
  /**
   * The identify-fail dialog's colors have single-value getters only. Unlike the four other
   * dialogs, it has no DialogConfig builder in this class.
   */
  private String dialogIdentifyFailExitIconBase64;//证件图不准确弹窗关闭图标

  private String livenessImgPath;               //活体检测示例图
  private String livenessImgBase64;             //活体检测示例图
  private String livenessTipsColor;             //活体检测顶部提示文字颜色
  /**
   * The tips and message colors here are resolved separately by getLivenessTipsColor and
   * getLivenessMsgColor, each with its own caller-supplied fallback.
   */
  private String livenessMsgColor;              //活体检测提示文字颜色

  private String livenessLoadingBgColor;        //活体检测进行中背景颜色
  private String livenessLoadingImgPath;        //活体检测进行中背景图
  private String livenessLoadingImgBase64;      //活体检测进行中背景图
  /**
   * The loading background color and the loading background image are independent fields. This
   * class does not decide which one is drawn when both are set.
   */
  private String livenessLoadingMsgColor;       //活体检测进行中提示文字颜色

  //失败次数过多弹窗
  private String dialogFailTooManyTitleColor;   //失败次数过多弹窗标题
  private String dialogFailTooManyMsgColor;     //失败次数过多弹窗提示信息
  /**
   * No cancel color exists for this dialog, so getDialogFailTooManyConfig fills three DialogConfig
   * fields and never assigns cancelColor.
   */
  private String dialogFailTooManyConfirmColor; //失败次数过多弹窗确定

  //检测失败弹窗
  private String dialogNetworkErrTitleColor;    //检测失败弹窗标题
  private String dialogNetworkErrMsgColor;      //检测失败弹窗提示信息
  private String dialogNetworkErrConfirmColor;  //检测失败弹窗确定
  /**
   * Each of these four colors feeds one field of getDialogNetworkErrConfig, with the shared
   * dtf_dialog color resources as defaults.
   */
  private String dialogNetworkErrCancelColor;   //检测失败弹窗取消

  // 退出确认弹窗
  private String dialogExitTitleColor;          //退出弹窗标题
  private String dialogExitMsgColor;            //退出弹窗提示信息
  private String dialogExitConfirmColor;        //退出弹窗确定
  private String dialogExitCancelColor;         //退出弹窗取消

  //未开启相机权限弹窗
  private String dialogNoPermissionTitleColor;  //未开启相机权限弹窗标题
  private String dialogNoPermissionMsgColor;    //未开启相机权限弹窗提示信息
  /**
   * Fills the confirmColor slot in getDialogNoPermissionConfig, because the go-to-settings action
   * takes the confirm position there.
   */
  private String dialogNoPermissionToSetColor;  //未开启相机权限弹窗去设置
  private String dialogNoPermissionCancelColor; //未开启相机权限弹窗取消

  //信息页
  private String infoPageBgColor;               //信息页背景
  private String infoTipsColor;                 //信息页顶部提示文字颜色
  private String infoHintColor;                 //信息页下方提示文字颜色
  private String infoDividerColor;              //信息页分割线颜色
  private String infoCertNameColor;             //信息页姓名颜色
  private String infoCertNoColor;               //信息页证件号颜色

  /**
   * Its getter differs from its siblings. The fallback arrives as a resource name string and is
   * turned into an id by ResourceHelper.getIdByName before the color lookup.
   */
  private String infoNoticeBgColor;             //信息页注意背景颜色
  private String infoNoticeIconPath;            //信息页注意图标
  private String infoNoticeIconBase64;          //信息页注意图标
  private String infoNoticeTxtColor;            //信息页注意提示文字颜色

  //导航条：默认
  private String stageLineDefaultColor;         //导航条头部文案底色（默认）
  private String stageSelectedBgPath;           //导航选中状态背景
  private String stageSelectedBgBase64;         //导航选中状态背景
  private String stageDefaultBgPath;            //导航未选中状态背景
  private String stageDefaultBgBase64;          //导航未选中状态背景
  private String stageSelectedTxtColor;         //导航头部文案选中文字颜色
  /**
   * Selected and default text colors are resolved independently, so a caller must pass a suitable
   * fallback for each state.
   */
  private String stageDefaultTxtColor;          //导航头部文案未选中文字颜色
  //导航条：已完成
  private String stageLineSelectedColor;        //导航条头部文案底色（完成）
  private String stageDoneBgPath;               //导航已完成状态背景
  /**
   * Only the done state has a background pair and a line color without its own text color field.
   * The stage-bar text color getters cover just the selected and default states.
   */
  private String stageDoneBgBase64;             //导航已完成状态背景

  //结果页
  private String resultCertNoColor;             //结果页证件号
  private String resultCertNameColor;           //结果页姓名

  //结果页按钮配置
  private String nextTxtColor;                  //按钮文字
  /**
   * This field can be replaced at read time. getNextBgColor copies a non-empty
   * FaceDebugConfig.nextBgColorOverride into it, so the override stays in this object after that
   * call.
   */
  private String nextBgColor;                   //按钮背景

  //结果页按钮配置(不可点击）
  private String nextDisableTxtColor;           //按钮不可点击时文字颜色配置
  /**
   * The disabled-state colors are separate fields. Setting nextTxtColor or nextBgColor has no
   * effect on how a disabled button resolves.
   */
  private String nextDisableBgColor;            //按钮不可点击时背景颜色配置

  /**
   * Setters store the string exactly as given, with no trimming or checking. An unusable color
   * only matters later, when the matching getter hands it to ResourceHelper.
   */
  public void setInfoPageBgColor(String pageBgColor) {
    this.infoPageBgColor = pageBgColor;
  }

  public void setInfoTipsColor(String tipsColor) {
    this.infoTipsColor = tipsColor;
  }

  public void setInfoHintColor(String hintColor) {
    this.infoHintColor = hintColor;
  }

  public void setInfoDividerColor(String dividerColor) {
    this.infoDividerColor = dividerColor;
  }

  public void setInfoCertNameColor(String certNameColor) {
    this.infoCertNameColor = certNameColor;
  }

  public void setInfoCertNoColor(String certNoColor) {
    this.infoCertNoColor = certNoColor;
  }

  public void setInfoNoticeBgColor(String noticeBgColor) {
    this.infoNoticeBgColor = noticeBgColor;
  }

  /**
   * Returns the raw path string, or null if it was never set. No file access or decoding happens
   * here.
   */
  public String getInfoNoticeIconPath() {
    return infoNoticeIconPath;
  }

  public void setInfoNoticeIconPath(String noticeIconPath) {
    this.infoNoticeIconPath = noticeIconPath;
  }

  /**
   * Returns the Base64 text as stored. Any decoding, and any handling of malformed text, is left
   * to the caller.
   */
  public String getInfoNoticeIconBase64() {
    return infoNoticeIconBase64;
  }

  public void setInfoNoticeIconBase64(String noticeIconBase64) {
    this.infoNoticeIconBase64 = noticeIconBase64;
  }

  public void setInfoNoticeTxtColor(String noticeTxtColor) {
    this.infoNoticeTxtColor = noticeTxtColor;
  }

  public void setStageLineDefaultColor(String lineDefaultColor) {
    this.stageLineDefaultColor = lineDefaultColor;
  }

  public void setStageLineSelectedColor(String lineSelectedColor) {
    this.stageLineSelectedColor = lineSelectedColor;
  }

  public String getStageSelectedBgPath() {
    return stageSelectedBgPath;
  }

  public void setStageSelectedBgPath(String stageSelectedBgPath) {
    this.stageSelectedBgPath = stageSelectedBgPath;
  }

  public String getStageSelectedBgBase64() {
    return stageSelectedBgBase64;
  }

  public void setStageSelectedBgBase64(String stageSelectedBgBase64) {
    this.stageSelectedBgBase64 = stageSelectedBgBase64;
  }

  public String getStageDefaultBgPath() {
    return stageDefaultBgPath;
  }

  public void setStageDefaultBgPath(String stageDefaultBgPath) {
    this.stageDefaultBgPath = stageDefaultBgPath;
  }

  public String getStageDefaultBgBase64() {
    return stageDefaultBgBase64;
  }

  public void setStageDefaultBgBase64(String stageDefaultBgBase64) {
    this.stageDefaultBgBase64 = stageDefaultBgBase64;
  }

  public String getStageDoneBgPath() {
    return stageDoneBgPath;
  }

  public void setStageDoneBgPath(String stageDoneBgPath) {
    this.stageDoneBgPath = stageDoneBgPath;
  }

  public String getStageDoneBgBase64() {
    return stageDoneBgBase64;
  }

  public void setStageDoneBgBase64(String stageDoneBgBase64) {
    this.stageDoneBgBase64 = stageDoneBgBase64;
  }

  public void setStageSelectedTxtColor(String stageSelectedTxtColor) {
    this.stageSelectedTxtColor = stageSelectedTxtColor;
  }

  public void setStageDefaultTxtColor(String stageDefaultTxtColor) {
    this.stageDefaultTxtColor = stageDefaultTxtColor;
  }


  public void setNextTxtColor(String nextTxtColor) {
    this.nextTxtColor = nextTxtColor;
  }

  public void setNextBgColor(String nextBgColor) {
    this.nextBgColor = nextBgColor;
  }

  public void setNextDisableTxtColor(String nextDisableTxtColor) {
    this.nextDisableTxtColor = nextDisableTxtColor;
  }

  public void setNextDisableBgColor(String nextDisableBgColor) {
    this.nextDisableBgColor = nextDisableBgColor;
  }

  public void setResultCertNoColor(String resultCertNoColor) {
    this.resultCertNoColor = resultCertNoColor;
  }

  public void setResultCertNameColor(String resultCertNameColor) {
    this.resultCertNameColor = resultCertNameColor;
  }

  public void setDialogNoPermissionTitleColor(String dialogNoPermissionTitleColor) {
    this.dialogNoPermissionTitleColor = dialogNoPermissionTitleColor;
  }

  public void setDialogNoPermissionMsgColor(String dialogNoPermissionMsgColor) {
    this.dialogNoPermissionMsgColor = dialogNoPermissionMsgColor;
  }

  public void setDialogNoPermissionToSetColor(String dialogNoPermissionToSetColor) {
    this.dialogNoPermissionToSetColor = dialogNoPermissionToSetColor;
  }

  public void setDialogNoPermissionCancelColor(String dialogNoPermissionCancelColor) {
    this.dialogNoPermissionCancelColor = dialogNoPermissionCancelColor;
  }

  public void setDialogNetworkErrTitleColor(String dialogNetworkErrTitleColor) {
    this.dialogNetworkErrTitleColor = dialogNetworkErrTitleColor;
  }

  public void setDialogNetworkErrMsgColor(String dialogNetworkErrMsgColor) {
    this.dialogNetworkErrMsgColor = dialogNetworkErrMsgColor;
  }

  public void setDialogNetworkErrConfirmColor(String dialogNetworkErrConfirmColor) {
    this.dialogNetworkErrConfirmColor = dialogNetworkErrConfirmColor;
  }

  public void setDialogNetworkErrCancelColor(String dialogNetworkErrCancelColor) {
    this.dialogNetworkErrCancelColor = dialogNetworkErrCancelColor;
  }

  public void setDialogExitTitleColor(String dialogExitTitleColor) {
    this.dialogExitTitleColor = dialogExitTitleColor;
  }

  public void setDialogExitMsgColor(String dialogExitMsgColor) {
    this.dialogExitMsgColor = dialogExitMsgColor;
  }

  public void setDialogExitConfirmColor(String dialogExitConfirmColor) {
    this.dialogExitConfirmColor = dialogExitConfirmColor;
  }

  public void setDialogExitCancelColor(String dialogExitCancelColor) {
    this.dialogExitCancelColor = dialogExitCancelColor;
  }

  public void setDialogFailTooManyTitleColor(String dialogFailTooManyTitleColor) {
    this.dialogFailTooManyTitleColor = dialogFailTooManyTitleColor;
  }

  public void setDialogFailTooManyMsgColor(String dialogFailTooManyMsgColor) {
    this.dialogFailTooManyMsgColor = dialogFailTooManyMsgColor;
  }

  public void setDialogFailTooManyConfirmColor(String dialogFailTooManyConfirmColor) {
    this.dialogFailTooManyConfirmColor = dialogFailTooManyConfirmColor;
  }

  public void setLivenessTipsColor(String livenessTipsColor) {
    this.livenessTipsColor = livenessTipsColor;
  }

  public void setLivenessMsgColor(String livenessMsgColor) {
    this.livenessMsgColor = livenessMsgColor;
  }

  public void setLivenessLoadingBgColor(String livenessLoadingBgColor) {
    this.livenessLoadingBgColor = livenessLoadingBgColor;
  }

  public String getLivenessLoadingImgPath() {
    return livenessLoadingImgPath;
  }

  public void setLivenessLoadingImgPath(String livenessLoadingImgPath) {
    this.livenessLoadingImgPath = livenessLoadingImgPath;
  }

  public String getLivenessLoadingImgBase64() {
    return livenessLoadingImgBase64;
  }

  public void setLivenessLoadingImgBase64(String livenessLoadingImgBase64) {
    this.livenessLoadingImgBase64 = livenessLoadingImgBase64;
  }

  public void setLivenessLoadingMsgColor(String livenessLoadingMsgColor) {
    this.livenessLoadingMsgColor = livenessLoadingMsgColor;
  }

  /**
   * The back-side and front-side default images are separate pairs. A caller showing either side
   * must query that side's own getters.
   */
  public String getBackDefaultImgPath() {
    return backDefaultImgPath;
  }

  public void setBackDefaultImgPath(String backDefaultImgPath) {
    this.backDefaultImgPath = backDefaultImgPath;
  }

  public String getBackDefaultImgBase64() {
    return backDefaultImgBase64;
  }

  public void setBackDefaultImgBase64(String backDefaultImgBase64) {
    this.backDefaultImgBase64 = backDefaultImgBase64;
  }

  public String getFrontDefaultImgPath() {
    return frontDefaultImgPath;
  }

  public void setFrontDefaultImgPath(String frontDefaultImgPath) {
    this.frontDefaultImgPath = frontDefaultImgPath;
  }

  public String getFrontDefaultImgBase64() {
    return frontDefaultImgBase64;
  }

  public void setFrontDefaultImgBase64(String frontDefaultImgBase64) {
    this.frontDefaultImgBase64 = frontDefaultImgBase64;
  }

  public String getDialogIdentifyFailImgPath() {
    return dialogIdentifyFailImgPath;
  }

  public void setDialogIdentifyFailImgPath(String dialogIdentifyFailImgPath) {
    this.dialogIdentifyFailImgPath = dialogIdentifyFailImgPath;
  }

  public String getDialogIdentifyFailImgBase64() {
    return dialogIdentifyFailImgBase64;
  }

  public void setDialogIdentifyFailImgBase64(String dialogIdentifyFailImgBase64) {
    this.dialogIdentifyFailImgBase64 = dialogIdentifyFailImgBase64;
  }

  public void setDialogIdentifyFailTxtColor(String dialogIdentifyFailTxtColor) {
    this.dialogIdentifyFailTxtColor = dialogIdentifyFailTxtColor;
  }

  /**
   * Like the other color setters, this one stores text that is resolved only by
   * getTakePhotoTipColor at call time.
   */
  public void setTakePhotoTipColor(String takePhotoTipColor) {
    this.takePhotoTipColor = takePhotoTipColor;
  }

  public String getFlashOnIconPath() {
    return flashOnIconPath;
  }

  public void setFlashOnIconPath(String flashOnIconPath) {
    this.flashOnIconPath = flashOnIconPath;
  }

  public String getFlashOnIconBase64() {
    return flashOnIconBase64;
  }

  public void setFlashOnIconBase64(String flashOnIconBase64) {
    this.flashOnIconBase64 = flashOnIconBase64;
  }

  public String getFlashOffIconPath() {
    return flashOffIconPath;
  }

  public void setFlashOffIconPath(String flashOffIconPath) {
    this.flashOffIconPath = flashOffIconPath;
  }

  public String getFlashOffIconBase64() {
    return flashOffIconBase64;
  }

  public void setFlashOffIconBase64(String flashOffIconBase64) {
    this.flashOffIconBase64 = flashOffIconBase64;
  }

  public String getChooseEnterIconPath() {
    return chooseEnterIconPath;
  }

  public void setChooseEnterIconPath(String chooseEnterIconPath) {
    this.chooseEnterIconPath = chooseEnterIconPath;
  }

  public String getChooseEnterIconBase64() {
    return chooseEnterIconBase64;
  }

  public void setChooseEnterIconBase64(String chooseEnterIconBase64) {
    this.chooseEnterIconBase64 = chooseEnterIconBase64;
  }

  public String getCleanIconPath() {
    return cleanIconPath;
  }

  public void setCleanIconPath(String cleanIconPath) {
    this.cleanIconPath = cleanIconPath;
  }

  public String getCleanIconBase64() {
    return cleanIconBase64;
  }

  public void setCleanIconBase64(String cleanIconBase64) {
    this.cleanIconBase64 = cleanIconBase64;
  }

  public String getPhotoRetakeIconPath() {
    return photoRetakeIconPath;
  }

  public void setPhotoRetakeIconPath(String photoRetakeIconPath) {
    this.photoRetakeIconPath = photoRetakeIconPath;
  }

  public String getPhotoRetakeIconBase64() {
    return photoRetakeIconBase64;
  }

  public void setPhotoRetakeIconBase64(String photoRetakeIconBase64) {
    this.photoRetakeIconBase64 = photoRetakeIconBase64;
  }

  public String getPhotoConfirmIconPath() {
    return photoConfirmIconPath;
  }

  public void setPhotoConfirmIconPath(String photoConfirmIconPath) {
    this.photoConfirmIconPath = photoConfirmIconPath;
  }

  public String getPhotoConfirmIconBase64() {
    return photoConfirmIconBase64;
  }

  public void setPhotoConfirmIconBase64(String photoConfirmIconBase64) {
    this.photoConfirmIconBase64 = photoConfirmIconBase64;
  }

  public String getExitIconPath() {
    return exitIconPath;
  }

  public void setExitIconPath(String exitIconPath) {
    this.exitIconPath = exitIconPath;
  }

  public String getExitIconBase64() {
    return exitIconBase64;
  }

  public void setExitIconBase64(String exitIconBase64) {
    this.exitIconBase64 = exitIconBase64;
  }

  public void setTakeRequestTitleColor(String takeRequestTitleColor) {
    this.takeRequestTitleColor = takeRequestTitleColor;
  }

  public void setTakeRequestColor(String takeRequestColor) {
    this.takeRequestColor = takeRequestColor;
  }

  public String getTakeRequestImgPath() {
    return takeRequestImgPath;
  }

  public void setTakeRequestImgPath(String takeRequestImgPath) {
    this.takeRequestImgPath = takeRequestImgPath;
  }

  public String getTakeRequestImgBase64() {
    return takeRequestImgBase64;
  }

  public void setTakeRequestImgBase64(String takeRequestImgBase64) {
    this.takeRequestImgBase64 = takeRequestImgBase64;
  }

  public void setOcrActionSheetMaskColor(String ocrActionSheetMaskColor) {
    this.ocrActionSheetMaskColor = ocrActionSheetMaskColor;
  }

  public void setDialogIdentifyFailTitleColor(String dialogIdentifyFailTitleColor) {
    this.dialogIdentifyFailTitleColor = dialogIdentifyFailTitleColor;
  }

  public void setDialogIdentifyFailConfirmColor(String dialogIdentifyFailConfirmColor) {
    this.dialogIdentifyFailConfirmColor = dialogIdentifyFailConfirmColor;
  }

  public void setDialogIdentifyFailHintColor(String dialogIdentifyFailHintColor) {
    this.dialogIdentifyFailHintColor = dialogIdentifyFailHintColor;
  }

  public String getDialogIdentifyFailExitIconPath() {
    return dialogIdentifyFailExitIconPath;
  }

  public void setDialogIdentifyFailExitIconPath(String dialogIdentifyFailExitIconPath) {
    this.dialogIdentifyFailExitIconPath = dialogIdentifyFailExitIconPath;
  }

  public String getDialogIdentifyFailExitIconBase64() {
    return dialogIdentifyFailExitIconBase64;
  }

  public void setDialogIdentifyFailExitIconBase64(String dialogIdentifyFailExitIconBase64) {
    this.dialogIdentifyFailExitIconBase64 = dialogIdentifyFailExitIconBase64;
  }

  /**
   * Accepts any string. Range checks and parse errors are handled only when getTakePhotoCoverAlpha
   * reads the value.
   */
  public void setTakePhotoCoverAlpha(String takePhotoCoverAlpha) {
    this.takePhotoCoverAlpha = takePhotoCoverAlpha;
  }

  /**
   * Reads a field declared near the end of the class. Inside method bodies Java allows fields to
   * be used before their declaration point.
   */
  public String getTakePhotoRectPath() {
    return takePhotoRectPath;
  }

  public void setTakePhotoRectPath(String takePhotoRectPath) {
    this.takePhotoRectPath = takePhotoRectPath;
  }

  public String getTakePhotoRectBase64() {
    return takePhotoRectBase64;
  }

  public void setTakePhotoRectBase64(String takePhotoRectBase64) {
    this.takePhotoRectBase64 = takePhotoRectBase64;
  }

  public String getTakeRequestExitIconPath() {
    return takeRequestExitIconPath;
  }

  public void setTakeRequestExitIconPath(String takeRequestExitIconPath) {
    this.takeRequestExitIconPath = takeRequestExitIconPath;
  }

  public String getTakeRequestExitIconBase64() {
    return takeRequestExitIconBase64;
  }

  public void setTakeRequestExitIconBase64(String takeRequestExitIconBase64) {
    this.takeRequestExitIconBase64 = takeRequestExitIconBase64;
  }

  /**
   * The capture page's exit icon is its own pair, separate from exitIconPath/exitIconBase64, so
   * each must be configured on its own.
   */
  public String getTakePhotoExitIconPath() {
    return takePhotoExitIconPath;
  }

  public void setTakePhotoExitIconPath(String takePhotoExitIconPath) {
    this.takePhotoExitIconPath = takePhotoExitIconPath;
  }

  public String getTakePhotoExitIconBase64() {
    return takePhotoExitIconBase64;
  }

  public void setTakePhotoExitIconBase64(String takePhotoExitIconBase64) {
    this.takePhotoExitIconBase64 = takePhotoExitIconBase64;
  }

  /**
   * The shutter icon pair is returned raw, just like the other image options.
   */
  public String getTakePhotoIconPath() {
    return takePhotoIconPath;
  }

  public void setTakePhotoIconPath(String takePhotoIconPath) {
    this.takePhotoIconPath = takePhotoIconPath;
  }

  public String getTakePhotoIconBase64() {
    return takePhotoIconBase64;
  }

  public void setTakePhotoIconBase64(String takePhotoIconBase64) {
    this.takePhotoIconBase64 = takePhotoIconBase64;
  }

  /**
   * Stores the bottom tips color. Its only reader is getBottomTipsColor(Context, int) further
   * down.
   */
  public void setBottomTipsColor(String bottomTipsColor) {
    this.bottomTipsColor = bottomTipsColor;
  }

  //拍照界面取消按钮
  private String takePhotoExitIconPath;
  /**
   * Declared after the methods that use it. Like every field, it stays null until
   * setTakePhotoExitIconPath or setTakePhotoExitIconBase64 runs.
   */
  private String takePhotoExitIconBase64;
  //拍照界面拍照按钮
  private String takePhotoIconPath;
  /**
   * Together with takePhotoIconPath, this holds the shutter icon. Only the matching getters read
   * it.
   */
  private String takePhotoIconBase64;
  //拍照界面引导区样式设置
  private String takePhotoRectPath;
  /**
   * Together with takePhotoRectPath, this holds the guide area image, exposed unchanged through
   * getTakePhotoRectPath and getTakePhotoRectBase64.
   */
  private String takePhotoRectBase64;

  //选择添加方式
  private String chooseCancelColor;   //取消
  private String chooseTakePhotoColor;    //拍照
  /**
   * The three option colors for the add-method chooser each have their own setter and a
   * Context-based getter.
   */
  private String chooseFromAlbumColor;  //选择相册



  /**
   * Color getters share this shape. The stored string and the fallback id both go to
   * ResourceHelper.getColorOrParse, which picks the returned int. The field itself is never
   * written here, unlike in getNextBgColor.
   */
  public int getChooseCancelColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, chooseCancelColor);
  }

  public void setChooseCancelColor(String chooseCancelColor) {
    this.chooseCancelColor = chooseCancelColor;
  }

  public int getChooseTakePhotoColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, chooseTakePhotoColor);
  }

  public void setChooseTakePhotoColor(String chooseTakePhotoColor) {
    this.chooseTakePhotoColor = chooseTakePhotoColor;
  }

  public int getChooseFromAlbumColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, chooseFromAlbumColor);
  }

  public void setChooseFromAlbumColor(String chooseFromAlbumColor) {
    this.chooseFromAlbumColor = chooseFromAlbumColor;
  }

  /**
   * The field has no String getter. This int overload is the only way to read bottomTipsColor.
   */
  public int getBottomTipsColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, bottomTipsColor);
  }

  /**
   * Returns the capture-page cover opacity as a double, using 0.8 whenever the stored text is
   * missing, unparsable or outside the open interval (0, 1).
   */
  public double getTakePhotoCoverAlpha() {
    // Null and empty strings skip parsing entirely and go straight to the 0.8 default, without any
    // record.
    if (!TextUtils.isEmpty(takePhotoCoverAlpha)) {
      try {
        // Double.parseDouble trims surrounding whitespace and accepts forms such as "5e-1" or
        // "NaN". Non-numeric text such as "abc" throws NumberFormatException, which the catch
        // below handles.
        double alpha = Double.parseDouble(takePhotoCoverAlpha);
        // Both bounds are exclusive. "0.5" returns 0.5, but "0", "1" and "1.5" fall through to 0.8
        // without a record, and NaN fails both comparisons, so it also gets 0.8.
        if (alpha > 0D && alpha < 1D) {
          return alpha;
        }
      } catch (Throwable e) {
        // Only parse failures are recorded, passing 3, the tag docConfigEx, the option name and
        // the raw text. Because Throwable is caught, any error thrown during parsing also ends in
        // the 0.8 default instead of propagating.
        RecordService.getInstance().recordEvent(3, "docConfigEx",
            "takePhotoCoverAlpha", takePhotoCoverAlpha);
      }
    }
    // This single default is shared by the empty, unparsable and out-of-range cases, so a caller
    // cannot tell from the result which of them occurred.
    return 0.8D;
  }

  public int getLivenessTipsColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, livenessTipsColor);
  }

  public int getLivenessMsgColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, livenessMsgColor);
  }

  /**
   * The loading background color is resolved independently of getLivenessLoadingImgPath and
   * getLivenessLoadingImgBase64. Both kinds of value can be returned at once.
   */
  public int getLivenessLoadingBgColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, livenessLoadingBgColor);
  }

  public int getLivenessLoadingMsgColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, livenessLoadingMsgColor);
  }

  /**
   * The identify-fail dialog colors are read one at a time through these getters, because no
   * DialogConfig builder exists for that dialog.
   */
  public int getDialogIdentifyFailTitleColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, dialogIdentifyFailTitleColor);
  }

  public int getDialogIdentifyFailTxtColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, dialogIdentifyFailTxtColor);
  }

  public int getDialogIdentifyFailConfirmColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, dialogIdentifyFailConfirmColor);
  }

  public int getDialogIdentifyFailHintColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, dialogIdentifyFailHintColor);
  }

  public int getTakePhotoTipColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, takePhotoTipColor);
  }

  public int getTakeRequestTitleColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, takeRequestTitleColor);
  }

  public int getTakeRequestColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, takeRequestColor);
  }

  /**
   * Resolves the sheet mask color with the caller's fallback. This class applies no alpha
   * adjustment of its own.
   */
  public int getOcrActionSheetMaskColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, ocrActionSheetMaskColor);
  }

  public String getLivenessImgBase64() {
    return livenessImgBase64;
  }

  public void setLivenessImgBase64(String livenessImgBase64) {
    this.livenessImgBase64 = livenessImgBase64;
  }

  public String getLivenessImgPath() {
    return livenessImgPath;
  }

  public void setLivenessImgPath(String livenessImgPath) {
    this.livenessImgPath = livenessImgPath;
  }

  /**
   * Checks the FaceDebugConfig override on every call, before resolving the color through the same
   * ResourceHelper path as the other getters.
   */
  public int getNextBgColor(Context context, int defaultColor) {
    // a globally set button color takes precedence over the configured one
    if (!TextUtils.isEmpty(FaceDebugConfig.nextBgColorOverride)) {
      // Assigning into the field makes the override stick. If the override is later emptied, this
      // getter still returns the previously copied value until setNextBgColor stores a new one.
      this.nextBgColor = FaceDebugConfig.nextBgColorOverride;
    }
    return ResourceHelper.getColorOrParse(context, defaultColor, nextBgColor);
  }

  /**
   * The disabled background has no override check, so FaceDebugConfig.nextBgColorOverride affects
   * only the enabled button background.
   */
  public int getNextDisableBgColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, nextDisableBgColor);
  }

  public int getStageSelectedTxtColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, stageSelectedTxtColor);
  }

  public int getStageDefaultTxtColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, stageDefaultTxtColor);
  }

  public int getNextTxtColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, nextTxtColor);
  }

  public int getNextDisableTxtColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, nextDisableTxtColor);
  }

  public int getInfoPageBgColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, infoPageBgColor);
  }

  public int getInfoTipsColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, infoTipsColor);
  }

  public int getInfoHintColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, infoHintColor);
  }

  public int getInfoDividerColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, infoDividerColor);
  }

  public int getInfoCertNameColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, infoCertNameColor);
  }

  public int getInfoCertNoColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, infoCertNoColor);
  }

  /**
   * The default is a resource name string rather than an id, unlike every other color getter.
   * ResourceHelper.getIdByName converts it, and the resulting id is then used as the fallback in
   * the usual lookup.
   */
  public int getInfoNoticeBgColor(Context context, String defaultColor) {
    return ResourceHelper.getColorOrParse(context, ResourceHelper.getIdByName(defaultColor), infoNoticeBgColor);
  }

  public int getInfoNoticeTxtColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, infoNoticeTxtColor);
  }

  /**
   * The line colors for the default and done states are resolved separately, so a caller drawing
   * the stage bar picks a getter per state.
   */
  public int getStageLineDefaultColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, stageLineDefaultColor);
  }

  public int getStageLineSelectedColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, stageLineSelectedColor);
  }

  public int getResultCertNoColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, resultCertNoColor);
  }

  public int getResultCertNameColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, resultCertNameColor);
  }

  /**
   * Builds a new DialogConfig on each call, so changes made to one returned object do not carry
   * into the next. Each field falls back to the shared dtf_dialog color resource for its role.
   */
  public CustomConfigUtil.DialogConfig getDialogNoPermissionConfig(Context context) {
    CustomConfigUtil.DialogConfig config = new CustomConfigUtil.DialogConfig();
    config.titleColor = ResourceHelper.getColorOrParse(context, R.color.dtf_dialog_title_color, dialogNoPermissionTitleColor);
    config.msgColor = ResourceHelper.getColorOrParse(context, R.color.dtf_dialog_msg_color, dialogNoPermissionMsgColor);
    // The go-to-settings color is placed in confirmColor, so the dialog's positive action takes
    // this option.
    config.confirmColor = ResourceHelper.getColorOrParse(context, R.color.dtf_dialog_confirm_color, dialogNoPermissionToSetColor);
    config.cancelColor = ResourceHelper.getColorOrParse(context, R.color.dtf_dialog_cancel_color, dialogNoPermissionCancelColor);
    return config;
  }

  /**
   * Has the same four-field shape as the no-permission builder, reading the network-error colors
   * with the same shared defaults.
   */
  public CustomConfigUtil.DialogConfig getDialogNetworkErrConfig(Context context) {
    CustomConfigUtil.DialogConfig config = new CustomConfigUtil.DialogConfig();
    config.titleColor = ResourceHelper.getColorOrParse(context, R.color.dtf_dialog_title_color, dialogNetworkErrTitleColor);
    config.msgColor = ResourceHelper.getColorOrParse(context, R.color.dtf_dialog_msg_color, dialogNetworkErrMsgColor);
    config.confirmColor = ResourceHelper.getColorOrParse(context, R.color.dtf_dialog_confirm_color, dialogNetworkErrConfirmColor);
    config.cancelColor = ResourceHelper.getColorOrParse(context, R.color.dtf_dialog_cancel_color, dialogNetworkErrCancelColor);
    return config;
  }

  /**
   * Only title, message and confirm colors are filled. cancelColor keeps whatever value a new
   * DialogConfig starts with, because this dialog has no cancel color option.
   */
  public CustomConfigUtil.DialogConfig getDialogFailTooManyConfig(Context context) {
    CustomConfigUtil.DialogConfig config = new CustomConfigUtil.DialogConfig();
    config.titleColor = ResourceHelper.getColorOrParse(context, R.color.dtf_dialog_title_color, dialogFailTooManyTitleColor);
    config.msgColor = ResourceHelper.getColorOrParse(context, R.color.dtf_dialog_msg_color, dialogFailTooManyMsgColor);
    config.confirmColor = ResourceHelper.getColorOrParse(context, R.color.dtf_dialog_confirm_color, dialogFailTooManyConfirmColor);
    return config;
  }

  /**
   * Builds the exit-confirmation colors in the same four-field way, again with the shared
   * dtf_dialog defaults.
   */
  public CustomConfigUtil.DialogConfig getDialogExitConfig(Context context) {
    CustomConfigUtil.DialogConfig config = new CustomConfigUtil.DialogConfig();
    config.titleColor = ResourceHelper.getColorOrParse(context, R.color.dtf_dialog_title_color, dialogExitTitleColor);
    config.msgColor = ResourceHelper.getColorOrParse(context, R.color.dtf_dialog_msg_color, dialogExitMsgColor);
    config.confirmColor = ResourceHelper.getColorOrParse(context, R.color.dtf_dialog_confirm_color, dialogExitConfirmColor);
    config.cancelColor = ResourceHelper.getColorOrParse(context, R.color.dtf_dialog_cancel_color, dialogExitCancelColor);
    return config;
  }


  /**
   * These are single-color alternatives to the builders above. Here the caller chooses the
   * fallback, so for an unset field the result can differ from the value a builder would return.
   */
  public int getDialogNoPermissionTitleColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, dialogNoPermissionTitleColor);
  }

  public int getDialogNoPermissionMsgColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, dialogNoPermissionMsgColor);
  }

  public int getDialogNoPermissionToSetColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, dialogNoPermissionToSetColor);
  }

  public int getDialogNoPermissionCancelColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, dialogNoPermissionCancelColor);
  }

  /**
   * For network-error colors, use these when only one value is needed; getDialogNetworkErrConfig
   * resolves all four at once.
   */
  public int getDialogNetworkErrTitleColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, dialogNetworkErrTitleColor);
  }

  public int getDialogNetworkErrMsgColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, dialogNetworkErrMsgColor);
  }

  public int getDialogNetworkErrConfirmColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, dialogNetworkErrConfirmColor);
  }

  public int getDialogNetworkErrCancelColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, dialogNetworkErrCancelColor);
  }

  public int getDialogExitTitleColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, dialogExitTitleColor);
  }

  public int getDialogExitMsgColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, dialogExitMsgColor);
  }

  public int getDialogExitConfirmColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, dialogExitConfirmColor);
  }

  public int getDialogExitCancelColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, dialogExitCancelColor);
  }

  /**
   * The fail-too-many dialog has no cancel getter, matching the three fields its builder fills.
   */
  public int getDialogFailTooManyTitleColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, dialogFailTooManyTitleColor);
  }

  public int getDialogFailTooManyMsgColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, dialogFailTooManyMsgColor);
  }

  /**
   * Reads the confirm color with the caller's fallback instead of
   * R.color.dtf_dialog_confirm_color, which is the default getDialogFailTooManyConfig uses for the
   * same field.
   */
  public int getDialogFailTooManyConfirmColor(Context context, int defaultColor) {
    return ResourceHelper.getColorOrParse(context, defaultColor, dialogFailTooManyConfirmColor);
  }
}
