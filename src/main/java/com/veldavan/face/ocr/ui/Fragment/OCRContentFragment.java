/*
 * Drives the document-capture information page. It binds the stage indicator, card photo, info
 * form, bottom button and overlay views from the layout, then redraws them whenever the stage
 * reported by the OCRController changes. The controller is injected through setOCRCallback. It is
 * queried for the current stage, advanced by onClickNext, and asked to recognize photos delivered
 * to onPhotoTakenCompleted. Its verdict comes back through onIdentityResult, which either shows an
 * error overlay or fills the form and the cropped card photo. The camera page is a child fragment
 * placed in a container, wired to the controller's presenter in showTakePhotoFragment and slid off
 * screen by finishTakePhotoPage. bitmapCrop is shared by the photo and result callbacks, so
 * onPhotoTakenCompleted must run before onIdentityResult for the same shot.
 */
package com.veldavan.face.ocr.ui.Fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;


import com.ixvera.globalchat.R;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.api.IDTBaseOCRUICallBack;
import com.veldavan.face.api.IDTUICallBack;
import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.camera.CameraSurfaceView;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.face.ocr.ui.OCRActivity;
import com.veldavan.face.ocr.ui.overlay.OcrCommonOverlay;
import com.veldavan.face.ocr.ui.overlay.OcrLoadingOverlay;
import com.veldavan.face.ocr.ui.overlay.OcrPhotoRequiredOverlay;
import com.veldavan.face.ocr.verify.DTFOcrFacade;
import com.veldavan.face.utils.ClientConfigUtil;
import com.veldavan.face.utils.CustomConfigUtil;
import com.veldavan.face.verify.IOcrResultCallback;

import app.ocr.OcrRecord;

import dtf.lang.BitmapCropUtil;
import dtf.lang.LanguageManager;

import ocrcontract.OCRController;
import ocrcontract.OCRTakePhotoView;
import ocrcontract.OcrContentView;

import ocrconfig.OCRStage;
import ocrconfig.OcrConfigManager;
import ocrcore.OcrTakePhotoPresenter;

import ocr.fragment.OcrBaseFragment;
import ocr.fragment.OcrCameraCallback;
import ocr.fragment.StageTimer;

import ocrverify.CommAlertOverlayListenerAdapter;

import display.DensityUtil;

public class OCRContentFragment extends OcrBaseFragment implements OcrContentView {
    private View ocrContainer;
    private View infoView;
    private FrameLayout takePhotoFragmentContainer;
    /**
     * Non-null only while the camera page is open: set in showTakePhotoFragment and cleared in
     * closeTakePhotoFragment. onBackPressed checks it to decide whether back closes the camera
     * page.
     */
    private Fragment ocrTakePhotoFragment;
    private View takeRequiredDialog;
    private View commonDialog;
    private View livenessGuide;
    /**
     * Screen width in pixels, read once in onCreateView. finishTakePhotoPage slides the camera
     * container right by this amount so that it fully leaves the screen.
     */
    private int screenWidth;
    private View bottomView;
    private View loadingView;


    /**
     * Stage controller supplied through setOCRCallback. isFront and onCreateView treat a null
     * controller as the front stage, and the other callers skip controller calls when it is null.
     */
    public OCRController iOCRCallback;
    /**
     * Typed views cast in onCreateView. Each one stays null when the layout holds a view of
     * another type, so every use checks for null first.
     */
    private BottomButtonView iBottomBtnView;
    private OcrInfoView iOCRInfoView;
    private GuideStageView iGuideStageView;
    private CardPhotoView iCardPhotoView;

    /**
     * Filled by getPhotoSourceChooseView, which onCreateView calls. The required-photo OK handler
     * and onBackPressed read the field directly, so they depend on that lookup having happened.
     */
    public View photoSourceChooseOverlay;

    /**
     * Debounce window for the bottom button. A click counts only if more than this many
     * milliseconds have passed since the last accepted click.
     */
    private final long minDoubleClickInterval = 1000;
    private long lastBottomClickTime = -1;
    public long imageClickTime = -1;

    /**
     * Later cropped again by onIdentityResult to the recognized card bounds before it is shown.
     */
    private Bitmap bitmapCrop = null;//保存按照标识信息裁切后的结果

    /**
     * Main-looper handler created in finishTakePhotoPage to post the fallback close. Its callbacks
     * are cleared when the slide animation ends and in onDestroyView.
     */
    private Handler handler = null;

    @Override
    public int getLayoutID() {
        return R.layout.dtf_fragment_ocr_content;
    }


    /**
     * Applies the configured background colors to the page container and the divider, falling back
     * to the given color resources. It runs after all views are bound in onCreateView.
     */
    private void applyUIConfig() {
        View container = getContainer();
        if (container != null) {
            container.setBackgroundColor(OcrConfigManager.getInstance().getInfoPageBgColor(ToygerConfig.getInstance().getContext(), R.color.dtf_ocr_white));
        }
        View viewDivider = findViewById(R.id.view_divider);
        if (viewDivider != null) {
            viewDivider.setBackgroundColor(OcrConfigManager.getInstance().getInfoDividerColor(ToygerConfig.getInstance().getContext(), R.color.dtf_ocr_background_gray));
        }
    }

    /**
     * The lazy getters cache their first findViewById result. getTitleView, getStageView and
     * getCardPhotoView instead look the view up on every call.
     */
    public View getContainer() {
        if (ocrContainer == null) {
            ocrContainer = findViewById(R.id.ocr_container);
        }
        return ocrContainer;
    }

    public View getTitleView() {
        return findViewById(R.id.view_title);
    }

    public View getStageView() {
        return findViewById(R.id.view_stage);
    }

    public View getCardPhotoView() {
        return findViewById(R.id.view_photo);
    }

    public View getInfoView() {
        if (infoView == null) {
            infoView = findViewById(R.id.view_ocr_info);
        }
        return infoView;
    }

    public View getBottomBtnView() {
        if (bottomView == null) {
            bottomView = findViewById(R.id.view_ocr_bottom);
        }
        return bottomView;
    }

    public View getPhotoSourceChooseView() {
        if (photoSourceChooseOverlay == null) {
            photoSourceChooseOverlay = findViewById(R.id.view_photo_source_choose);
        }
        return photoSourceChooseOverlay;
    }

    public View getLoadingView() {
        if (loadingView == null) {
            loadingView = findViewById(R.id.view_loading);
        }
        return loadingView;
    }

    /**
     * Looks up the required-photo overlay. When it is an OcrPhotoRequiredOverlay, it attaches an
     * OK handler that routes either to the photo source chooser or straight to the camera page.
     * The listener is set again on every call.
     */
    public View getTakeRequiredDialog() {
        if (takeRequiredDialog == null) {
            takeRequiredDialog = findViewById(R.id.view_require_overlay);
        }
        if (takeRequiredDialog instanceof OcrPhotoRequiredOverlay) {
            ((OcrPhotoRequiredOverlay) takeRequiredDialog).setOnClickListener(new IDTUICallBack.MessageBoxCallBack() {
                @Override
                public void onOK() {
                    // -1: 照片来源尚未确定，根据是否允许相册决定
                    if (ClientConfigUtil.photoSourceMode == -1) {
                        // Only the -1 case is resolved here. Any mode value already set elsewhere
                        // is kept as it is.
                        if (ClientConfigUtil.isSourceAvailable("OCR_SOURCE_ALBUM")) {
                            ClientConfigUtil.photoSourceMode = 1;
                        } else {
                            ClientConfigUtil.photoSourceMode = 0;
                        }
                    }
                    // Mode 1 shows the source chooser. Every other value, including the 0 resolved
                    // above, opens the camera page directly.
                    boolean isShowSourceChoose = 1 == ClientConfigUtil.photoSourceMode;
                    if (isShowSourceChoose) {//显示弹窗
                        photoSourceChooseOverlay.setVisibility(View.VISIBLE);
                    } else {
                        showTakePhotoFragment();
                    }

                }

                @Override
                public void onCancel() {
                }
            });
        }
        return takeRequiredDialog;
    }

    /**
     * Unlike the other getters, this one looks the overlay up again on each call. onMessageBoxShow
     * casts the field to OcrCommonOverlay, so the layout view must be of that type.
     */
    public View getCommonDialog() {
        commonDialog = findViewById(R.id.common_overlay);
        return commonDialog;
    }

    public View getLivenessGuide() {
        if (livenessGuide == null) {
            livenessGuide = findViewById(R.id.view_liveness_guide);
        }
        return livenessGuide;
    }

    /**
     * Finds or creates the camera-page fragment within one transaction. The tag joins this class's
     * simple name, the container id and the class. A fragment left in the manager by an earlier
     * show is therefore re-attached with its state instead of being recreated. A new instance is
     * placed in the container only if it implements OCRTakePhotoView; otherwise the mismatch is
     * recorded and reported, and the unplaced instance is still returned. showTakePhotoFragment
     * skips such an instance through its own type check. A throwable from newInstance is recorded
     * and yields null.
     */
    public Fragment getFragment() {
        Class<?> fragmentClz = getFragmentClass();
        if (fragmentClz == null) {
            RecordService.getInstance().recordEvent(4, "OCRActivityInit", "msg", "OCRTakePhotoFragmentClz Null");
            return null;
        }
        Fragment fragment = null;
        try {
            String tag = getClass().getSimpleName() + ":" + R.id.fl_ocr_take_photo_container + ":" + fragmentClz;
            FragmentManager fm = getFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            fragment = fm.findFragmentByTag(tag);
            if (fragment != null) {
                transaction.attach(fragment);//保持fragment的状态
            } else {
                // newInstance needs an accessible no-argument constructor. getFragmentClass only
                // ensures that the class is a Fragment.
                fragment = (Fragment) fragmentClz.newInstance();
                if (fragment instanceof OCRTakePhotoView) {
                    transaction.replace(R.id.fl_ocr_take_photo_container, fragment, tag);
                } else {
                    RecordService.getInstance().recordEvent(4, "invalidOCRTakePhotoFragment", "errMsg", fragment.getClass().getName());
                    getOCRActivity().errorRecorder.report("Z7001");
                }
            }
            // commitAllowingStateLoss lets the transaction run even after the activity has saved
            // its state, at the cost that the change may be lost on restore.
            transaction.commitAllowingStateLoss();
        } catch (Throwable e) {
            RecordService.getInstance().recordEvent(2, "OCRActivityInit", "msg", RecordService.getStackTraceString(e));
        }
        return fragment;
    }

    /**
     * Uses the configured take-photo class only when it is a subclass of android.app.Fragment. A
     * null or non-Fragment class falls back to OCRTakePhotoFragment, so the result is never null.
     */
    public Class<?> getFragmentClass() {
        Class<?> fragmentClz = OcrConfigManager.getConfig().takePhotoFragmentClass;
        if (fragmentClz == null || !Fragment.class.isAssignableFrom(fragmentClz)) {
            fragmentClz = null;
        }
        return fragmentClz != null ? fragmentClz : OCRTakePhotoFragment.class;
    }

    /**
     * Shows the same overlay as showIdentifyErrDialog. The false flag with the key "photo" marks
     * the missing-photo case, while recognition failures pass true with the tip text. Nothing
     * happens if the overlay field was never filled.
     */
    public void showRequireDialog() {
        if (takeRequiredDialog != null) {
            if (takeRequiredDialog instanceof OcrPhotoRequiredOverlay) {
                OcrPhotoRequiredOverlay overlay = (OcrPhotoRequiredOverlay) takeRequiredDialog;
                overlay.showErrorDialog(false, "photo");
            }
            DensityUtil.setVisibility(View.VISIBLE, takeRequiredDialog);
        }
    }

    public void showIdentifyErrDialog(String ocrTip) {
        if (takeRequiredDialog != null) {
            if (takeRequiredDialog instanceof OcrPhotoRequiredOverlay) {
                OcrPhotoRequiredOverlay overlay = (OcrPhotoRequiredOverlay) takeRequiredDialog;
                overlay.showErrorDialog(true, ocrTip);
            }

            DensityUtil.setVisibility(View.VISIBLE, takeRequiredDialog);
        }
    }

    @Override
    public void showLoading() {
        setLoadingVisibility(View.VISIBLE, false);
    }

    @Override
    public void hideLoading() {
        setLoadingVisibility(View.INVISIBLE, false);
    }

    /**
     * The text is set only when showing with showLoadingText true, which only the transition stage
     * does. showLoading and hideLoading pass false and leave the text as it was. The check reads
     * loadingView, which the getLoadingView call on the line before has filled.
     */
    public void setLoadingVisibility(int visibility, boolean showLoadingText) {
        DensityUtil.setVisibility(visibility, getLoadingView());
        if (showLoadingText && loadingView instanceof OcrLoadingOverlay) {
            OcrLoadingOverlay overlay = (OcrLoadingOverlay) loadingView;
            overlay.setLoadingText(LanguageManager.getDocString(ToygerConfig.getInstance().getContext(), R.string.dtf_ocr_face_guid_loading, "livenessLoadingMsg"));
        }
    }

    private FrameLayout getTakePhotoFragmentContainer() {
        if (takePhotoFragmentContainer == null) {
            takePhotoFragmentContainer = (FrameLayout) findViewById(R.id.fl_ocr_take_photo_container);
        }
        return takePhotoFragmentContainer;
    }

    /**
     * Removes the camera fragment only while it is added, not detached and not already being
     * removed. A second call, from the animation end or from the delayed fallback, therefore does
     * not remove it again. Afterwards the field is cleared and the container is hidden and moved
     * back to translation 0, ready for the next show. Failures are recorded, not thrown.
     */
    public void closeTakePhotoFragment() {
        try {
            if (ocrTakePhotoFragment != null && ocrTakePhotoFragment.isAdded() && !ocrTakePhotoFragment.isDetached() && !ocrTakePhotoFragment.isRemoving()) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    if (ft != null) {
                        ft.remove(ocrTakePhotoFragment);
                        ft.commit();
                    }
                }
            }

            ocrTakePhotoFragment = null;
            if (takePhotoFragmentContainer != null) {
                DensityUtil.setVisibility(View.INVISIBLE, takePhotoFragmentContainer);
                takePhotoFragmentContainer.setTranslationX(0);
            }
        } catch (Throwable throwable) {
            RecordService.getInstance().recordException(throwable);
        }
    }

    /**
     * Restores the bars even when no camera page is open. It then slides the container from x=0 to
     * screenWidth over 250 ms (0 to 1080 on a 1080-pixel-wide screen) and closes the fragment when
     * the animation ends.
     */
    @Override
    public void finishTakePhotoPage() {//控制拍照界面关闭
        getOCRActivity().setBarsVisible(true, true);

        if (ocrTakePhotoFragment == null) {
            return;
        }
        FrameLayout viewContainer = getTakePhotoFragmentContainer();
        Looper looper = Looper.getMainLooper();
        if (looper != null) {
            handler = new Handler(looper);
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(viewContainer, "translationX", new float[]{0, screenWidth}).setDuration(250);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                closeTakePhotoFragment();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
        animator.start();

        // 动画结束回调未触发时兜底关闭拍照界面
        if (handler != null) {
            handler.postDelayed(closeTakePhotoRunnable, 500);
        }
    }

    /**
     * Fallback posted by finishTakePhotoPage. It runs only if the animation-end callback has not
     * removed it from the handler first.
     */
    private final Runnable closeTakePhotoRunnable = new Runnable() {
        @Override
        public void run() {
            OCRContentFragment.this.closeTakePhotoFragment();
        }
    };

    /**
     * Binds each layout view to its typed field when the type matches and installs the click
     * handlers. It then renders the controller's current stage, or the front stage when no
     * controller is set yet, applies colors and finally calls onUILoadSuccess. setOCRCallback must
     * be called before the view is created for the first render to reflect the controller.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        getOCRActivity().setBarsVisible(true, true);

        screenWidth = DensityUtil.getScreenSize(ToygerConfig.getInstance().getContext()).x;

        View titleView = getTitleView();
        if (titleView instanceof TitleView) {
            ((TitleView) titleView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OCRContentFragment.this.onBackPressed();
                }
            });
        }

        View stageView = getStageView();
        if (stageView instanceof GuideStageView) {
            iGuideStageView = (GuideStageView) stageView;
        }

        View photoView = getCardPhotoView();
        if (photoView != null && photoView instanceof CardPhotoView) {
            iCardPhotoView = (CardPhotoView) photoView;
            iCardPhotoView.setOnClickListener(new PhotoClickHandler(this));
        }

        infoView = getInfoView();
        if (infoView != null) {
            if (infoView instanceof OcrInfoView) {
                iOCRInfoView = (OcrInfoView) infoView;
            }
            // The info form starts hidden. onIdentityResult shows it after a successful front-side
            // recognition.
            DensityUtil.setVisibility(View.INVISIBLE, infoView);
        }

        View bottomView = getBottomBtnView();
        if (bottomView != null && bottomView instanceof BottomButtonView) {
            iBottomBtnView = (BottomButtonView) bottomView;
            iBottomBtnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: after a click is accepted at t=5000 ms, a tap at 5800 is ignored
                    // (800 is not above 1000) and one at 6001 goes through. The initial value of
                    // -1 lets the first click pass.
                    if (System.currentTimeMillis() - lastBottomClickTime > minDoubleClickInterval) {
                        OCRContentFragment.this.lastBottomClickTime = System.currentTimeMillis();
                        onClickNext();
                    }
                }
            });
            // The button starts with the next-step text and the false state. onIdentityResult
            // switches it to the true state after a successful recognition.
            iBottomBtnView.setButtonState(LanguageManager.getDocString(ToygerConfig.getInstance().getContext(), R.string.dtf_ocr_next_step, "nextTxt"), false);
        }

        // Looking up the required-photo dialog here also installs its OK handler.
        takeRequiredDialog = getTakeRequiredDialog();
        commonDialog = getCommonDialog();

        View photoSourceChooseView = getPhotoSourceChooseView();
        if (photoSourceChooseView != null && photoSourceChooseView instanceof PhotoSourceChooseView) {
            PhotoSourceChooseView chooseViewnew = (PhotoSourceChooseView) photoSourceChooseView;
            chooseViewnew.setPhotoSourceChooseClickListener(new PhotoSourceChooseHandler(this));
        }

        OCRStage stage = iOCRCallback == null ? OCRStage.DTFOCRVerifyFront : iOCRCallback.getCurrentStage();
        updateStateUI(stage);

        applyUIConfig();

        onUILoadSuccess();


        return mRootView;
    }

    /**
     * Updates the stage indicator and clears the card photo, then applies stage-specific changes.
     * The back stage hides the info form and resets the button. The transition stage shows the
     * liveness guide, hides the guide block and shows loading with its text. The photo side comes
     * from isFront(), which reads the controller's stage, not from the stage argument.
     */
    private void updateStateUI(OCRStage stage) {
        if (iGuideStageView != null) {
            iGuideStageView.setStage(stage);
        }
        if (iCardPhotoView != null) {
            iCardPhotoView.setPhoto(isFront(), null);
        }

        if (OCRStage.DTFOCRVerifyBack == stage) {
            infoView = getInfoView();
            DensityUtil.setVisibility(View.INVISIBLE, infoView);
            if (iBottomBtnView != null) {
                iBottomBtnView.setButtonState(LanguageManager.getDocString(ToygerConfig.getInstance().getContext(), R.string.dtf_ocr_next_step, "nextTxt"), false);
            }
        } else if (OCRStage.DTFOCRVerifyTransition == stage) {
            livenessGuide = getLivenessGuide();
            DensityUtil.setVisibility(View.VISIBLE, livenessGuide);
            DensityUtil.setVisibility(View.GONE, findViewById(R.id.ll_ocr_guide));
            setLoadingVisibility(View.VISIBLE, true);
        }
    }

    /**
     * On the front side, the edited name and number go to the controller first. Any of the four
     * listed error codes shows a toast and stops the click. Any other code, including null, lets
     * the flow continue.
     */
    public void onClickNext() {
        if (isFront()) {//checkOcrName
            boolean isNameError = false;
            String errorMsg = null;
            if (iOCRInfoView != null) {
                OCRInfo info = iOCRInfoView.getInfo();
                if (info != null && iOCRCallback != null) {
                    String errorCode = iOCRCallback.updateOcrInfo(info);
                    if ("ocr_cert_name_empty".equals(errorCode)) {
                        errorMsg = LanguageManager.getDocString(ToygerConfig.getInstance().getContext(), R.string.dtf_ocr_empty_cert_name, "emptyCertName");
                        isNameError = true;
                    } else if ("ocr_cert_name_invalid".equals(errorCode)) {
                        errorMsg = LanguageManager.getDocString(ToygerConfig.getInstance().getContext(), R.string.dtf_ocr_invalid_cert_name, "invalidCertName");
                        isNameError = true;
                    } else if ("ocr_cert_no_invalid_empty".equals(errorCode)) {
                        errorMsg = LanguageManager.getDocString(ToygerConfig.getInstance().getContext(), R.string.dtf_ocr_empty_cert_no, "emptyCertNo");
                        isNameError = true;
                    } else if ("ocr_cert_no_invalid".equals(errorCode)) {
                        errorMsg = LanguageManager.getDocString(ToygerConfig.getInstance().getContext(), R.string.dtf_ocr_invalid_cert_no, "invalidCertNo");
                        isNameError = true;
                    }
                }
            }

            if (isNameError) {
                Toast.makeText(ToygerConfig.getInstance().getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The controller advances with a fresh record. The page is redrawn for the returned stage
        // only when the record's content is left empty; otherwise the page is left as it is.
        OcrRecord nextRecord = new OcrRecord();
        if (iOCRCallback != null) {
            OCRStage stage = iOCRCallback.nextStage(nextRecord);
            if (TextUtils.isEmpty(nextRecord.content)) {
                updateStateUI(stage);
            }
        }
    }

    /**
     * Fills and shows the shared alert overlay. The error code picks a preset dialog style, and
     * unknown codes get a default DialogConfig. The host listener from DTFOcrFacade may replace
     * the title, message and button texts. The method always returns true.
     */
    @Override
    public boolean onMessageBoxShow(String title, String desc, String confirm, String cancel, String error, IDTUICallBack.MessageBoxCallBack callBack) {
        OcrCommonOverlay commAlertOverlayContent = (OcrCommonOverlay) commonDialog;
        Context context = ToygerConfig.getInstance().getContext();
        CustomConfigUtil.DialogConfig dialogConfig;
        if ("Z1042".equals(error) || "Z1028".equals(error)) {
            dialogConfig = OcrConfigManager.getInstance().getDialogNetworkErrConfig(context);
        } else if ("Z1008".equals(error)) {
            dialogConfig = OcrConfigManager.getInstance().getDialogExitConfig(context);
        } else if ("Z6001".equals(error)) {
            dialogConfig = OcrConfigManager.getInstance().getDialogFailTooManyConfig(context);
        } else if ("Z1019".equals(error)) {
            dialogConfig = OcrConfigManager.getInstance().getDialogNoPermissionConfig(context);
        } else {
            dialogConfig = new CustomConfigUtil.DialogConfig();
        }
        CustomConfigUtil.applyDialogConfig(commAlertOverlayContent, dialogConfig);
        // The button layout is decided here from the caller's cancel argument, before any host
        // override of the cancel text further down.
        commAlertOverlayContent.setButtonType(cancel != null);
        commAlertOverlayContent.setCommAlertOverlayListener(new CommAlertOverlayListenerAdapter(commAlertOverlayContent, callBack));
        IDTUIListener dtUIListener = null;
        IOcrResultCallback facade = DTFOcrFacade.ocrListener;
        if (facade != null) {
            dtUIListener = facade.getUiCustomListener();
        }
        boolean isTitleSetup = false;
        // For each text, a non-empty value from the host listener replaces the caller's text, and
        // the matching flag tells the overlay that the text was customized. A null or empty value
        // keeps the caller's text.
        if (dtUIListener != null) {
            String customTitle = dtUIListener.onAlertTitle(title);
            if (!TextUtils.isEmpty(customTitle)) {
                title = customTitle;
                isTitleSetup = true;
            }
        }
        commAlertOverlayContent.setTitleText(title, isTitleSetup);


        boolean isMessageSetup = false;
        if (dtUIListener != null) {
            String customMessage = dtUIListener.onAlertMessage(desc);
            if (!TextUtils.isEmpty(customMessage)) {
                desc = customMessage;
                isMessageSetup = true;
            }
        }
        commAlertOverlayContent.setMessageText(desc, isMessageSetup);


        boolean isCancelSetup = false;
        if (dtUIListener != null) {
            // For cancel and confirm, the host receives the localized exit-dialog strings as
            // input, not the caller's texts, whatever dialog is being shown.
            String customCancelText = dtUIListener.onAlertCancelButton(LanguageManager.getDocString(ToygerConfig.getInstance().getContext(), R.string.dtf_ocr_exit_cancel, "dialogExitCancel"));
            if (!TextUtils.isEmpty(customCancelText)) {
                cancel = customCancelText;
                isCancelSetup = true;
            }
        }
        commAlertOverlayContent.setCancelText(cancel, isCancelSetup);

        boolean isConfirmSetup = false;
        if (dtUIListener != null) {
            String customConfirmText = dtUIListener.onAlertOKButton(LanguageManager.getDocString(ToygerConfig.getInstance().getContext(), R.string.dtf_ocr_exit_sure, "dialogExitConfirm"));
            if (!TextUtils.isEmpty(customConfirmText)) {
                confirm = customConfirmText;
                isConfirmSetup = true;
            }
        }

        commAlertOverlayContent.setConfirmText(confirm, isConfirmSetup);
        DensityUtil.setVisibility(View.VISIBLE, commonDialog);//显示弹框内容
        return true;
    }

    /**
     * A missing controller counts as the front stage. The back and transition stages both count as
     * not front.
     */
    public boolean isFront() {
        return iOCRCallback == null || OCRStage.DTFOCRVerifyFront == iOCRCallback.getCurrentStage();
    }

    public void onUILoadSuccess() {
    }

    /**
     * Back closes the photo source chooser first, else the camera page. Otherwise it asks for exit
     * confirmation with code Z1008, which onMessageBoxShow maps to the exit dialog style. OK exits
     * through the controller and cancel hides the overlay. The event is always consumed.
     */
    @Override
    public boolean onBackPressed() {
        if (photoSourceChooseOverlay != null && photoSourceChooseOverlay.getVisibility() == View.VISIBLE) {
            photoSourceChooseOverlay.setVisibility(View.GONE);
        } else if (ocrTakePhotoFragment != null) {//拍照界面
            finishTakePhotoPage();
        } else {
            onMessageBoxShow(LanguageManager.getDocString(getContext(), R.string.dtf_ocr_exit_title, "dialogExitTitle"),
                    LanguageManager.getDocString(getContext(), -1, "dialogExitMsg"),
                    LanguageManager.getDocString(getContext(), R.string.dtf_ocr_exit_sure, "dialogExitConfirm"),
                    LanguageManager.getDocString(getContext(), R.string.dtf_ocr_exit_cancel, "dialogExitCancel"),
                    "Z1008",
                    new IDTUICallBack.MessageBoxCallBack() {
                        @Override
                        public void onOK() {
                            if (iOCRCallback != null) {
                                iOCRCallback.onExit();
                            }
                        }

                        @Override
                        public void onCancel() {
                            DensityUtil.setVisibility(View.INVISIBLE, commonDialog);
                        }
                    }
            );
        }
        return true;
    }

    @Override
    public void onPermissionGranted() {
        showTakePhotoFragment();
    }

    /**
     * Shows the camera fragment and points the controller's presenter at it. The start time is
     * reset and the previous UI callback gets onVerifyBegin. Then the activity, the new callback,
     * a camera surface with the presenter as its camera callback, and the stage controller are
     * set. The presenter must be an OcrCameraCallback, or the cast fails.
     */
    public void showTakePhotoFragment() {//进入拍照界面实现
        OcrTakePhotoPresenter presenter = iOCRCallback.getOCRTakePhotoPresenter();
        Fragment fragment = getFragment();
        if (fragment != null && fragment instanceof OCRTakePhotoView) {
            FrameLayout viewContainer = getTakePhotoFragmentContainer();
            DensityUtil.setVisibility(View.VISIBLE, viewContainer);

            ocrTakePhotoFragment = fragment;
            OCRTakePhotoView takePhotoView = (OCRTakePhotoView) fragment;
            OCRActivity ocrActivity = getOCRActivity();
            OcrCameraCallback presenterImpl = (OcrCameraCallback) presenter;
            presenterImpl.startTime = System.currentTimeMillis();
            IDTBaseOCRUICallBack previousView = presenterImpl.callback;
            if (previousView != null) {
                previousView.onVerifyBegin();
            }
            presenterImpl.activity = ocrActivity;
            presenterImpl.callback = takePhotoView;
            // The fragment reports to a StageTimer that wraps the presenter, not to the presenter
            // directly.
            takePhotoView.setOCRCallback(new StageTimer(presenterImpl));
            // The surface view is built from presenterImpl.activity, so the activity has to be
            // assigned above first.
            presenterImpl.surfaceView = new CameraSurfaceView(presenterImpl.activity, null);
            presenterImpl.surfaceView.initCamera(presenterImpl.activity, false, false);
            presenterImpl.surfaceView.setCameraCallback(presenterImpl);
            presenterImpl.stageController = iOCRCallback;
        }
    }

    @Override
    public void onVerifyBegin() {
    }

    @Override
    public void onVerifyEnd() {
    }

    @Override
    public void setOCRCallback(OCRController iOCRCallback) {
        this.iOCRCallback = iOCRCallback;
    }

    /**
     * Keeps the frame in bitmapCrop, cropped to ocrRect when one is given, and sends that image
     * with the bucket key to the controller. onIdentityResult later reuses the same bitmapCrop.
     */
    @Override
    public void onPhotoTakenCompleted(Bitmap src, RectF ocrRect, String ocrBucketKey) {

        bitmapCrop = src;
        if (ocrRect != null) {
            bitmapCrop = BitmapCropUtil.cropBitmap(src, ocrRect);
        }
        //收到拍照结果,接着调用OCR识别,消息回调给UI界面
        if (iOCRCallback != null) {
            iOCRCallback.startOCRIdentify(bitmapCrop, ocrBucketKey);
        }
    }

    /**
     * A null record or the content "1000" is treated as success. "Z6001" opens the alert, using
     * the record's fields as title, message, confirm, cancel, code and callback. Any other content
     * shows the error overlay with record.path as the tip and resets the photo, the button and, on
     * the front side, the info form.
     */
    @Override
    public void onIdentityResult(OCRInfo ocrInfo, OcrRecord record) {
        boolean isFront = true;
        if (iOCRCallback != null && OCRStage.DTFOCRVerifyBack.equals(iOCRCallback.getCurrentStage())) {
            isFront = false;
        }
        if (record != null && !"1000".equals(record.content)) {
            if ("Z6001".equals(record.content)) {
                //显示次数过多,不允许继续
                onMessageBoxShow(record.text,
                        record.language,
                        record.type,
                        record.name,
                        record.content,
                        record.options);
            } else {
                showIdentifyErrDialog(record.path);//ocr证件照识别失败，并且显示异常弹框
                if (iCardPhotoView != null) {
                    iCardPhotoView.setPhoto(isFront, null);//刷新UI界面，恢复拍照前
                }
                if (isFront) {
                    DensityUtil.setVisibility(View.INVISIBLE, infoView);
                }
                if (iBottomBtnView != null) {
                    iBottomBtnView.setButtonState(LanguageManager.getDocString(ToygerConfig.getInstance().getContext(), R.string.dtf_ocr_next_step, "nextTxt"), false);
                }
            }
        } else {
            if (isFront) {
                if (iOCRInfoView != null && ocrInfo != null) {
                    iOCRInfoView.fillInfo(ocrInfo.name, ocrInfo.num);
                    DensityUtil.setVisibility(View.VISIBLE, infoView);
                } else {
                    RecordService.getInstance().recordEvent(3, "ocrContentEx", "errMsg", iBottomBtnView == null ? "iBottomBtnViewIsNull" : "OcrInfoIsNull", "isFront", String.valueOf(true));
                }
            }
            if (iBottomBtnView != null) {
                String btnText = isFront ? LanguageManager.getDocString(getContext(), R.string.dtf_action_id_info_sure, "confirmTxt") :
                        LanguageManager.getDocString(getContext(), R.string.dtf_ocr_next_step, "nextTxt");
                iBottomBtnView.setButtonState(btnText, true);
            } else {
                RecordService.getInstance().recordEvent(3, "ocrContentEx", "errMsg", "iBottomBtnViewIsNull", "isFront", String.valueOf(false));
            }

            //裁切图片
            RectF cropRect = null;
            // The card bounds arrive as pixel strings and are turned into fractions of the bitmap
            // size. Example: on a 1000×600 bitmap, left 100, top 60, width 800 and height 480 give
            // RectF(0.1, 0.1, 0.9, 0.9). A parse failure or a null bitmap is recorded and leaves
            // the photo uncropped.
            try {
                if (ocrInfo != null && !TextUtils.isEmpty(ocrInfo.cardLeft) && !TextUtils.isEmpty(ocrInfo.cardTop) && !TextUtils.isEmpty(ocrInfo.cardWidth) && !TextUtils.isEmpty(ocrInfo.cardHeight)) {
                    int width = bitmapCrop.getWidth();
                    int height = bitmapCrop.getHeight();
                    cropRect = new RectF(Float.parseFloat(ocrInfo.cardLeft) / width, Float.parseFloat(ocrInfo.cardTop) / height,
                            (Float.parseFloat(ocrInfo.cardLeft) + Float.parseFloat(ocrInfo.cardWidth)) / width,
                            (Float.parseFloat(ocrInfo.cardTop) + Float.parseFloat(ocrInfo.cardHeight)) / height);
                }
            } catch (Throwable e) {
                RecordService.getInstance().recordException(e);
            }
            if (cropRect != null) {
                bitmapCrop = BitmapCropUtil.cropBitmap(bitmapCrop, cropRect);//证件识别后根据识别结果的边界信息裁切图片
            }

            if (iCardPhotoView != null && bitmapCrop != null) {
                iCardPhotoView.setPhoto(isFront, bitmapCrop);//显示按照标识信息裁切后的结果
            }
        }
    }

    /**
     * Drops any pending fallback close so that it cannot run after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /** The card photo's click listener; the photo view reaches this page through it. */
    public static final class PhotoClickHandler implements CardPhotoView.CardPhotoClickListener {
        /**
         * Page that this listener acts on, held for as long as the photo view keeps the listener.
         */
        public final OCRContentFragment fragment;

        PhotoClickHandler(OCRContentFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** The photo source chooser's click listener; the chooser reaches this page through it. */
    public static final class PhotoSourceChooseHandler implements PhotoSourceChooseView.PhotoSourceChooseClickListener {
        /**
         * Page that this listener acts on, held for as long as the chooser keeps the listener.
         */
        public final OCRContentFragment fragment;

        PhotoSourceChooseHandler(OCRContentFragment fragment) {
            this.fragment = fragment;
        }
    }
}
