/*
 * Runs the photo-capture step of document OCR: it shows the shared camera preview under a darkened
 * mask with a clear frame, takes a picture, then shows it with retake and confirm buttons. The
 * callback set by setOCRCallback is used as a StageTimer, which holds the per-button click
 * timestamps and the camera callback that owns the surface view, the activity and the stage
 * controller. That callback must be set before onCreateView, or the preview is never attached.
 * When the surface size is known, onSurfaceChanged sizes the preview, image and mask.
 * setTakenPicture then records the crop rectangle that confirm passes to the activity's
 * processImage.
 */
package com.veldavan.face.ocr.ui.Fragment;


import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.globalchat.R;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.api.IDTUICallBack;
import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.camera.CameraSurfaceView;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.ui.OCRActivity;
import com.veldavan.face.ocr.ui.widget.RectMaskView;
import com.veldavan.face.utils.CustomConfigUtil;

import ocrconfig.OCRStage;
import ocrconfig.OcrConfigManager;
import ocrcontract.OCRController;
import ocrcontract.OCRTakePhotoView;
import app.serial.PhotoTakenCallback;
import ocr.fragment.OcrCameraCallback;
import ocr.fragment.OcrBaseFragment;
import ocr.fragment.StageTimer;
import dtf.lang.LanguageManager;
import dtf.lang.ResourceHelper;
import app.face.camera.CameraController;
import display.DensityUtil;

public class OCRTakePhotoFragment extends OcrBaseFragment implements OCRTakePhotoView {
    View viewPhotoRect;
    private View viewMask;
    /**
     * Resolved lazily by isFront and then kept, so the tips text reflects the stage seen on the
     * first lookup.
     */
    public OCRStage stage;

    /**
     * Used as a StageTimer throughout; when null, every button handler does nothing except the
     * retake handler's view reset.
     */
    private OCRTakePhotoView.OCRTakePhotoCallback iOCRTakePhotoCallback;

    private View btnTakePhoto;
    private ImageView ivTakenPhoto;
    /**
     * Bitmap from setTakenPicture, handed unchanged to processImage when confirm is clicked.
     */
    private Bitmap takenPicture;
    private View btnConfirmPhoto, btnRetake, btnClose, btnFlash;
    private SurfaceView surfaceView;
    /**
     * Crop area as fractions (0 to 1) of the mask view, computed in setTakenPicture; null until
     * the first picture arrives.
     */
    private RectF rectCrop = null;
    /**
     * Mirrors the camera flash mode read back after each toggle, not the intended state, so the
     * icon follows what the camera actually did.
     */
    private boolean isFlashOpen = false;
    /**
     * Mask alpha while the live preview shows; initView replaces the 0.8 default from the OCR
     * config, and showTakenPicture switches to 1 while a photo is shown.
     */
    private double takePhotoAlpha = 0.8f;
    /**
     * Last known screen size, compared in onConfigurationChanged to detect a real size change.
     */
    private Point screenSizeDp = new Point(0,0);
    @Override
    public int getLayoutID() {
        return R.layout.dtf_fragment_ocr_take_photo;
    }

    @Override
    public void initView() {
        super.initView();
        // Read first because showTakenPicture and initRectMaskUI apply this alpha to the mask.
        takePhotoAlpha = OcrConfigManager.getInstance().getTakePhotoCoverAlpha();

        viewPhotoRect = getPhotoRect();
        btnTakePhoto = getBtnTakePhoto();
        if (btnTakePhoto != null) {
            btnTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iOCRTakePhotoCallback != null) {
                        // Disabled at once so a second tap cannot queue another capture; it is
                        // re-enabled only through enableTakePhotoButtons(true) in the retake
                        // handler.
                        btnTakePhoto.setEnabled(false);
                        StageTimer timer = (StageTimer) iOCRTakePhotoCallback;
                        // ignore repeated clicks within one second
                        if (System.currentTimeMillis() - timer.startTimeMs > 1000L) {
                            // The timestamp is stored before capture starts, so a tap arriving
                            // while the camera is still busy falls inside the one-second window.
                            timer.startTimeMs = System.currentTimeMillis();
                            CameraSurfaceView cameraSurfaceView = timer.cameraCallback.surfaceView;
                            if (cameraSurfaceView != null) {
                                CameraController cameraInterface = cameraSurfaceView.getCameraInterface();
                                if (cameraInterface != null) {
                                    Camera camera = cameraInterface.getCamera();
                                    // The callback carries the timer and camera, so the capture
                                    // result can reach the stage logic through the timer's camera
                                    // callback.
                                    PhotoTakenCallback photoTakenCallback = new PhotoTakenCallback();
                                    photoTakenCallback.timer = timer;
                                    photoTakenCallback.camera = camera;
                                    cameraInterface.takePhoto(photoTakenCallback);
                                }
                            }
                        }
                    }
                }
            });

            // Each icon is taken from config as base64 or a file path; when neither yields a
            // drawable, the layout's own background stays.
            Drawable drawable = CustomConfigUtil.loadDrawable(Color.WHITE, OcrConfigManager.getInstance().getTakePhotoIconBase64(), OcrConfigManager.getInstance().getTakePhotoIconPath());
            if (drawable != null) {
                btnTakePhoto.setBackground(drawable);
            }
        }
        btnConfirmPhoto = getBtnConfirm();
        if (btnConfirmPhoto != null) {
            btnConfirmPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iOCRTakePhotoCallback != null) {
                        // All three buttons are disabled so neither retake nor another confirm can
                        // fire while the image is handed off.
                        enableTakePhotoButtons(false);
                        StageTimer timer = (StageTimer) iOCRTakePhotoCallback;
                        // ignore repeated clicks within one second
                        if (System.currentTimeMillis() - timer.endTimeMs > 1000L) {
                            timer.endTimeMs = System.currentTimeMillis();
                            OcrCameraCallback presenter = timer.cameraCallback;
                            OCRActivity activity = presenter.activity;
                            if (activity != null) {
                                // Passes the bitmap and the fractional crop rect saved by
                                // setTakenPicture, tagged with the source "camera".
                                activity.processImage(takenPicture, rectCrop, "camera");
                            } else {
                                RecordService.getInstance().recordEvent(4, "invalidOCRActivity", "errMsg", String.valueOf(presenter.activity));
                            }
                        }
                        // This runs even when the debounce skipped processing, so the controller
                        // hears the close on every confirm click while a callback is set.
                        OCRController listener = ((StageTimer) iOCRTakePhotoCallback).cameraCallback.stageController;
                        if (listener != null) {
                            listener.onTakePhotoCloseClick();
                        }
                    }
                }
            });
            Drawable drawable = CustomConfigUtil.loadDrawable(Color.WHITE, OcrConfigManager.getInstance().getPhotoConfirmIconBase64(), OcrConfigManager.getInstance().getPhotoConfirmIconPath());
            if (drawable != null) {
                btnConfirmPhoto.setBackground(drawable);
            } else {
                // Fallback when config gives no icon: the resource is looked up by name, and -1
                // means no such resource exists.
                int id = ResourceHelper.getIdByName("ocr_take_photo_confirm");
                if (id != -1) {
                    View view = btnConfirmPhoto;
                    // An ImageView gets the resource as its image; any other view type gets the
                    // same resource as its background.
                    if (view instanceof ImageView) {
                        ((ImageView) view).setImageResource(id);
                    } else {
                        Drawable vectorDrawable = ToygerConfig.getInstance().getContext().getDrawable(ResourceHelper.getIdByName("ocr_take_photo_confirm"));
                        btnConfirmPhoto.setBackground(vectorDrawable);
                    }
                }
            }
        }
        btnRetake = getBtnRetake();
        if (btnRetake != null) {
            btnRetake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iOCRTakePhotoCallback != null) {
                        StageTimer timer = (StageTimer) iOCRTakePhotoCallback;
                        // ignore repeated clicks within one second
                        if (System.currentTimeMillis() - timer.lastTimeMs > 1000L) {
                            timer.lastTimeMs = System.currentTimeMillis();
                            OcrCameraCallback presenter = timer.cameraCallback;
                            // Clearing the stored preview bitmap keeps a stale frame from being
                            // reused after the retake.
                            presenter.previewBitmap = null;
                            CameraController cameraInterface = presenter.surfaceView.getCameraInterface();
                            if (cameraInterface != null) {
                                Camera camera = cameraInterface.getCamera();
                                if (camera != null) {
                                    // Android's Camera stops its preview after taking a picture,
                                    // so it has to be restarted for the live view to come back.
                                    camera.startPreview();
                                }
                            }
                        }
                    }
                    // These three steps run even when the debounce blocks the camera restart;
                    // enableTakePhotoButtons(true) then re-enables all three buttons, this one
                    // included.
                    btnRetake.setEnabled(false);
                    showTakenPicture(false, null);
                    enableTakePhotoButtons(true);
                }
            });
            Drawable drawable = CustomConfigUtil.loadDrawable(Color.WHITE, OcrConfigManager.getInstance().getPhotoRetakeIconBase64(), OcrConfigManager.getInstance().getPhotoRetakeIconPath());
            if (drawable != null) {
                btnRetake.setBackground(drawable);
            }
        }

        btnClose = getBtnClose();
        if (btnClose != null) {
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            Drawable drawable = CustomConfigUtil.loadDrawable(Color.WHITE, OcrConfigManager.getInstance().getTakePhotoExitIconBase64(), OcrConfigManager.getInstance().getTakePhotoExitIconPath());
            btnClose.setBackground(drawable);
        }
        btnFlash = getBtnFlash();
        if (btnFlash != null) {
            Drawable drawable_off = CustomConfigUtil.loadDrawable(Color.WHITE, OcrConfigManager.getInstance().getFlashOffIconBase64(), OcrConfigManager.getInstance().getFlashOffIconPath());
            // The flash state is shown on a separate image view, which starts with the "off" icon
            // from config or the bundled mipmap.
            View sharkImage = findViewById(R.id.ocr_close_shark_img);
            if (null != sharkImage) {
                if (drawable_off != null) { sharkImage.setBackground(drawable_off); } else { sharkImage.setBackgroundResource(R.mipmap.dtf_ocr_close_shark); }
            }
            btnFlash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iOCRTakePhotoCallback != null) {
                        boolean flashOpen;
                        // With no surface view the camera is never touched, and the flash is
                        // treated as off.
                        if (((StageTimer) iOCRTakePhotoCallback).cameraCallback.surfaceView != null) {
                            if (!isFlashOpen) {
                                CameraSurfaceView.activeCameraInterface.turnOnTakePhotoFlash();
                            } else {
                                CameraSurfaceView.activeCameraInterface.turnOffTakePhotoFlash();
                            }
                            // Only the "torch" mode counts as on, so a camera that ignored the
                            // request leaves the state and icon at off.
                            flashOpen = "torch".equals(CameraSurfaceView.activeCameraInterface.getFlashMode());
                        } else {
                            flashOpen = false;
                        }
                        isFlashOpen = flashOpen;
                    }

                    if (null != sharkImage) {
                        // The "on" icon is reloaded from config on every click; the "off" drawable
                        // was loaded once when initView ran.
                        Drawable drawable_on = CustomConfigUtil.loadDrawable(Color.WHITE, OcrConfigManager.getInstance().getFlashOnIconBase64(), OcrConfigManager.getInstance().getFlashOnIconPath());
                        if (isFlashOpen) {
                            if (drawable_on != null) { sharkImage.setBackground(drawable_on); } else { sharkImage.setBackgroundResource(R.mipmap.dtf_ocr_open_shark); }
                        } else {
                            if (drawable_off != null) { sharkImage.setBackground(drawable_off); } else { sharkImage.setBackgroundResource(R.mipmap.dtf_ocr_close_shark); }
                        }
                    }
                }
            });
        }

        IDTUIListener uiCustomListener = ToygerConfig.getInstance().getUiCustomListener();
        if (null != uiCustomListener) {
            boolean isPageScanCloseImageLeft = uiCustomListener.onIsPageScanCloseImageLeft();
            // The close and flash icons are placed on opposite sides, chosen by the host app's UI
            // listener.
            DensityUtil.setCloseIconSide(isPageScanCloseImageLeft, btnClose, findViewById(R.id.ocr_close_icon));
            DensityUtil.setCloseIconSide(!isPageScanCloseImageLeft, btnFlash, findViewById(R.id.ocr_close_shark_img));
        }

        // Runs last because isFront may need the callback's stage controller to pick front or back
        // text.
        setTakePhotoTips();
    }

    public void fixImmersiveStyle() {
        // The status bar update comes first, and then the title bar and its click area are pushed
        // down by the status bar height.
        getOCRActivity().updateStatusBar(false, false);
        int statusBarHeight = DensityUtil.getStatusBarHeight(ToygerConfig.getInstance().getContext());
        View viewById = findViewById(R.id.rl_title_bar);
        // The casts assume the title bar sits in a LinearLayout and the click area in a
        // FrameLayout; another parent type would throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewById.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        viewById.setLayoutParams(layoutParams);

        viewById = findViewById(R.id.rl_title_click);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) viewById.getLayoutParams();
        layoutParams2.topMargin = statusBarHeight;
        viewById.setLayoutParams(layoutParams2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call comes first because fixImmersiveStyle and the lookups below find views
        // under mRootView.
        super.onCreateView(inflater, container, savedInstanceState);

        fixImmersiveStyle();
        // Baseline screen size that onConfigurationChanged compares against.
        screenSizeDp = DensityUtil.getScreenSize((Configuration) null);
        if (iOCRTakePhotoCallback != null) {
            // The camera surface view is shared through the callback; it is attached here and also
            // kept in surfaceView so initRectMaskUI can resize it later.
            FrameLayout surfaceViewContainer = (FrameLayout) findViewById(R.id.preview_container);
            CameraSurfaceView cameraSurfaceView = ((StageTimer) iOCRTakePhotoCallback).cameraCallback.surfaceView;
            surfaceView = cameraSurfaceView;
            if (surfaceViewContainer != null && cameraSurfaceView != null)
                surfaceViewContainer.addView(cameraSurfaceView);
        }
        return mRootView;
    }

    /**
     * Turns the mask's clear rectangle into fractions of the mask size. For example, a 1000x2000
     * mask with a rect at left 50, top 300, size 900x600 gives left 0.05, top 0.15, right 0.95,
     * bottom 0.45. If the mask isn't a RectMaskView, the previous rectCrop is returned, which may
     * be null.
     */
    private RectF getCropRect() {
        if (viewMask != null && viewMask instanceof RectMaskView) {
            RectMaskView maskView = (RectMaskView) viewMask;

            int whole_width = maskView.getWidth(), whole_height = maskView.getHeight();
            int location_x = maskView.getRectLeft(), location_y = maskView.getRectTop();
            int width = maskView.getRectWidth(), height = maskView.getRectHeigth();
            RectF rectF = new RectF();
            rectF.left = (float) location_x / whole_width;
            rectF.top = (float) location_y / whole_height;
            rectF.right = (float) width / whole_width + rectF.left;
            rectF.bottom = (float) height / whole_height + rectF.top;
            return rectF;
        } else {
            return rectCrop;
        }
    }

    /**
     * Switches between live mode (capture button and photo frame shown) and review mode (photo
     * plus retry/confirm shown). Views are fetched again each time through the lazy getters.
     */
    private void showTakenPicture(boolean visible, Bitmap photo) {
        btnTakePhoto = getBtnTakePhoto();
        View ivRetryConfirm = findViewById(R.id.ocr_take_photo_button_retry_confirm);
        viewPhotoRect = getPhotoRect();
        viewMask = getMask();
        RectMaskView maskView = null;
        if (viewMask != null && viewMask instanceof RectMaskView) {
            maskView = (RectMaskView) viewMask;
        }

        ivTakenPhoto = getIvTakenPhoto();
        if (visible) {
            if (ivTakenPhoto != null)
                ivTakenPhoto.setImageBitmap(photo);

            DensityUtil.setVisibility(View.INVISIBLE, btnTakePhoto, viewPhotoRect);
            DensityUtil.setVisibility(View.VISIBLE, ivRetryConfirm, ivTakenPhoto);
        } else {
            DensityUtil.setVisibility(View.INVISIBLE, ivTakenPhoto, ivRetryConfirm);
            DensityUtil.setVisibility(View.VISIBLE, btnTakePhoto, viewPhotoRect);
        }

        if (maskView != null) {
            // The mask is fully opaque around the frame while a photo is reviewed, and uses the
            // configured translucency during live preview.
            maskView.setAlpha(visible ? 1 : (float) takePhotoAlpha);
        }
    }

    /**
     * Each getter looks up its view once and caches it in the field, so later calls skip
     * findViewById.
     */
    public View getPhotoRect() {
        if (viewPhotoRect == null) {
            viewPhotoRect = findViewById(R.id.ocr_photo_rect);
        }

        return viewPhotoRect;
    }

    public View getBtnConfirm() {
        if (btnConfirmPhoto == null) {
            btnConfirmPhoto = findViewById(R.id.ocr_take_photo_confirm);
        }

        return btnConfirmPhoto;
    }

    public View getBtnFlash() {
        if (btnFlash == null) {
            btnFlash = findViewById(R.id.ocr_take_photo_shark);
        }

        return btnFlash;
    }

    public ImageView getIvTakenPhoto() {
        if (ivTakenPhoto == null) {
            ivTakenPhoto = (ImageView) findViewById(R.id.ocr_taken_picture_img);
        }

        return ivTakenPhoto;
    }

    public View getBtnTakePhoto() {
        if (btnTakePhoto == null) {
            btnTakePhoto = findViewById(R.id.ocr_do_take_picture);
        }
        return btnTakePhoto;
    }

    public View getBtnRetake() {
        if (btnRetake == null) {
            btnRetake = findViewById(R.id.ocr_take_photo_retry);
        }
        return btnRetake;
    }

    public View getBtnClose() {
        if (btnClose == null) {
            btnClose = findViewById(R.id.ocr_take_photo_close);
        }
        return btnClose;
    }

    public View getMask() {
        if (viewMask == null) {
            viewMask = findViewById(R.id.ocr_take_photo_rect_mask);
        }
        return viewMask;
    }

    private void enableTakePhotoButtons(boolean enable) {
        btnTakePhoto = getBtnTakePhoto();
        if (btnTakePhoto != null) {
            btnTakePhoto.setEnabled(enable);
        }

        // Looked up directly rather than through getBtnRetake, but the result is stored in the
        // same field.
        btnRetake = findViewById(R.id.ocr_take_photo_retry);
        if (btnRetake != null) {
            btnRetake.setEnabled(enable);
        }

        btnConfirmPhoto = getBtnConfirm();
        if (btnConfirmPhoto != null) {
            btnConfirmPhoto.setEnabled(enable);
        }
    }


    public void setTakePhotoTips() {
        TextView takePhotoTips = (TextView) findViewById(R.id.ocr_take_photo_rect_frame_tips);
        if (takePhotoTips != null) {
            // The text color comes from config, with the white resource as the fallback.
            takePhotoTips.setTextColor(OcrConfigManager.getInstance().getTakePhotoTipColor(ToygerConfig.getInstance().getContext(), R.color.dtf_ocr_white));
            int idStringRes = R.string.dtf_ocr_take_photo_back_tips;
            String idStringResName = "takeBackTips";
            // Back-side text is the default; the front-side resource and key are used only when
            // isFront holds.
            if (isFront()) {
                idStringRes = R.string.dtf_ocr_take_photo_front_tips;
                idStringResName = "takeFrontTips";
            }
            // The resource id and key name are both passed so the language manager can pick
            // localized document text.
            takePhotoTips.setText(LanguageManager.getDocString(ToygerConfig.getInstance().getContext(), idStringRes, idStringResName));

        }
    }

    /**
     * On the first call the stage is taken from the controller; with no callback or controller,
     * front is assumed. Later calls return the cached stage, even if the controller's stage has
     * changed.
     */
    public boolean isFront() {
        if (stage == null) {
            if (iOCRTakePhotoCallback != null) {
                OCRController listener = ((StageTimer) iOCRTakePhotoCallback).cameraCallback.stageController;
                stage = listener != null ? listener.getCurrentStage() : OCRStage.DTFOCRVerifyFront;
            } else {
                stage = OCRStage.DTFOCRVerifyFront;
            }
        }
        return OCRStage.DTFOCRVerifyFront == stage;
    }

    /**
     * The taken-photo image and the mask get exactly the preview's size, so the crop fractions
     * computed from the mask match the picture.
     */
    private void adjustPictureViews(int width, int height) {
        ivTakenPhoto = getIvTakenPhoto();
        if (ivTakenPhoto != null) {
            ViewGroup.LayoutParams params = ivTakenPhoto.getLayoutParams();
            params.width = width;
            params.height = height;
            ivTakenPhoto.setLayoutParams(params);
        }

        viewMask = getMask();
        if (viewMask != null) {
            ViewGroup.LayoutParams params = viewMask.getLayoutParams();
            params.width = width;
            params.height = height;
            viewMask.setLayoutParams(params);
        }
    }

    /**
     * Scales the preview to cover the frame while keeping the camera's height/width ratio. For
     * example, a 1080x1920 preview (ratio 1.78) in a 1080x2400 frame (ratio 2.22) becomes
     * 1350x2400 and overflows sideways; in a 1080x1800 frame it becomes 1080x1920. With no frame
     * view, every size stays 0.
     */
    public void initRectMaskUI(double width, double height, float screenWidth) {
        View takePhotoScreenFrame = findViewById(R.id.take_photo_screen_frame);
        int new_screen_width = 0, new_screen_height = 0;
        if (takePhotoScreenFrame != null) {
            new_screen_width = takePhotoScreenFrame.getWidth();
            new_screen_height = takePhotoScreenFrame.getHeight();

            if (height / width < (double) new_screen_height / (double) new_screen_width) {
                new_screen_width = (int) ((double) new_screen_height / (height / width));
            } else {
                new_screen_height = (int) ((double) new_screen_width * (height / width));
            }
        }

        SurfaceView surfaceView = this.surfaceView;
        if (surfaceView != null) {
            ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
            layoutParams.width = new_screen_width;
            layoutParams.height = new_screen_height;
            this.surfaceView.setLayoutParams(layoutParams);
        }

        adjustPictureViews(new_screen_width, new_screen_height);

        // The photo rect's size and top must already be laid out; zeros here would give a mask
        // with an empty clear area.
        int photoRectWidth = 0, photoRectHeight = 0, photoRectTop = 0;
        if (viewPhotoRect != null) {
            photoRectWidth = viewPhotoRect.getWidth();
            photoRectHeight = viewPhotoRect.getHeight();
            photoRectTop = viewPhotoRect.getTop();
        }
        int rect_margin = (int) ToygerConfig.getInstance().getContext().getResources().getDimension(R.dimen.dtf_comm_margin_size_30);
        // The clear rect starts one margin below the photo rect's top edge.
        int rect_top = (int) (ToygerConfig.getInstance().getContext().getResources().getDimension(R.dimen.dtf_comm_margin_size_30) + photoRectTop);
        viewMask = getMask();
        if (viewMask != null && viewMask instanceof RectMaskView) {
            RectMaskView maskView = (RectMaskView) viewMask;
            maskView.setRectTop(rect_top);
            // In landscape the rect is half the screen wide, starting a quarter in, so it is
            // centred; for example, a 2000 px screen gives left 500 and width 1000. In portrait it
            // uses the margin and the photo rect's width.
            maskView.setRectLeft(ToygerConfig.getInstance().isLand() ? (int) (screenWidth * 0.5 * 0.5) : rect_margin);
            maskView.setRectWidth(ToygerConfig.getInstance().isLand() ? (int) (screenWidth * 0.5) : photoRectWidth);
            maskView.setRectHeight(photoRectHeight);
            maskView.setRectRoundCx(1);
            viewMask.setAlpha(((float) takePhotoAlpha));
            maskView.invalidate();
        }
    }

    @Override
    public void onVerifyBegin() {

    }

    @Override
    public void onVerifyEnd() {

    }

    /**
     * Leaving the step is handed to the stage controller; true is returned whether or not a
     * controller was reached.
     */
    @Override
    public boolean onBackPressed() {
        if (iOCRTakePhotoCallback != null) {
            OCRController listener = ((StageTimer) iOCRTakePhotoCallback).cameraCallback.stageController;
            if (listener != null) {
                listener.onTakePhotoCloseClick();
            }
        }
        return true;
    }

    @Override
    public void setOCRCallback(OCRTakePhotoCallback ocrTakePhotoCallback) {
        iOCRTakePhotoCallback = ocrTakePhotoCallback;
    }

    @Override
    public void onSurfaceChanged(final double width, final double height) {
        // Posted so the layout work runs on the UI thread after the current layout pass, when
        // frame and rect sizes can be read.
        if (mRootView != null) {
            mRootView.post(new Runnable() {
                @Override
                public void run() {
                    int screen_width = (int) width;
                    int screen_height = (int) height;

                    // The display width is passed as screenWidth, which initRectMaskUI uses only
                    // in landscape.
                    float whole_frame_width = DensityUtil.getDisplaySize(ToygerConfig.getInstance().getContext()).x;

                    if (ToygerConfig.getInstance().isLand()) {
                        viewPhotoRect = getPhotoRect();
                        // In landscape the photo rect is first set to half the display width, and
                        // a second post waits for that relayout before the mask reads its size.
                        ViewGroup.LayoutParams params = viewPhotoRect.getLayoutParams();
                        params.width = (int) (whole_frame_width * 0.5);
                        viewPhotoRect.setLayoutParams(params);

                        viewPhotoRect.post(new Runnable() {
                            @Override
                            public void run() {
                                initRectMaskUI(screen_width, screen_height, whole_frame_width);
                            }
                        });
                    } else {
                        initRectMaskUI(screen_width, screen_height, whole_frame_width);
                    }
                }
            });
        }
    }

    /**
     * Returns false for every message box request.
     */
    @Override
    public boolean onMessageBoxShow(String title, String message, String positive, String negative, String neutral, IDTUICallBack.MessageBoxCallBack messageBoxCallBack) {
        return false;
    }

    @Override
    public void setTakenPicture(Bitmap photo) {
        takenPicture = photo;
        // The photo is shown before the crop is computed because showTakenPicture fetches
        // viewMask, which getCropRect reads.
        showTakenPicture(true, photo);
        rectCrop = getCropRect();
    }

    @Override
    public void onDestroy() {
        // A failure in the base class's destroy is recorded instead of being rethrown.
        try {
            super.onDestroy();
        }catch (Throwable e){
            RecordService.getInstance().recordException(e);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Point screenSize = DensityUtil.getScreenSize(newConfig);
        // A width of 0 is ignored. Otherwise any change in width, for example 411 to 731 after a
        // rotation, is logged and ends the step through the controller's close path.
        if (screenSize.x != 0 && screenSizeDp.x != screenSize.x) {
            RecordService.getInstance().recordEvent(2, "ocrScreenSizeChanged",
                    "screenSize",
                    screenSizeDp.toString(),
                    "newScreenSize",
                    screenSize.toString()
            );

            if (null != iOCRTakePhotoCallback) {
                OCRController listener = ((StageTimer) iOCRTakePhotoCallback).cameraCallback.stageController;
                if (listener != null) {
                    listener.onTakePhotoCloseClick();
                }
            }
        }
        // The baseline is updated even when nothing was logged, so each change is compared with
        // the latest size.
        screenSizeDp = screenSize;

    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        AnimatorSet mAnimatorSet = null;

        // Below API 26 null is returned, so no custom animation is used. On 26 and above, exits
        // get an empty set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mAnimatorSet = new AnimatorSet();
            if (enter) {
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;// 屏幕宽度
                // The fragment slides in from one screen width to the right, accelerating into
                // place over 250 ms.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(getView(), "translationX", width, 0f);
                mAnimatorSet.setInterpolator(new AccelerateInterpolator());
                mAnimatorSet.setDuration(250L);
                mAnimatorSet.play(objectAnimator);
            }
        }
        return mAnimatorSet;
    }

}
