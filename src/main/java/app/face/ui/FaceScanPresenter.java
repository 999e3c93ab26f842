/*
 * Drives one face-scan page: it receives lifecycle callbacks from the host, sets up the camera and
 * overlay views, primes the shared FaceSdk singleton, runs a countdown per scan attempt, and turns
 * detector codes into prompt text, audio and show-action messages. Control runs onViewAttach →
 * initToyger → startPreview and retryFaceScan; timeouts loop through checkRetryCount and
 * cleanAndRetryFaceScan; onFaceComplete moves to a background thread that calls
 * generateUploadContent and then onFaceVerify. Errors travel as message 903 on uiControlHandler,
 * and onErrorCode ends them in sendResponseAndFinish. State is shared through FaceSdk.INSTANCE,
 * FrameCache.INSTANCE, ToygerConfig and ToygerResponse, and onDestroy resets FaceSdk for the next
 * page.
 */
package app.face.ui;

import app.text.CoroutineUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.face.camera.CameraController;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.ToygerResponse;
import com.veldavan.face.api.IDTFragment;
import com.veldavan.face.api.IDTUICallBack;
import com.veldavan.face.camera.CameraSurfaceView;
import com.veldavan.face.config.AndroidClientConfig;
import com.veldavan.face.config.OSSConfig;
import com.veldavan.face.config.Upload;
import com.veldavan.face.log.MemoryService;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.model.FaceInfo;
import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.face.photinus.PhotinusHelper;
import com.veldavan.face.utils.ClientConfigUtil;
import com.veldavan.face.verify.DTFaceFacade;
import com.veldavan.face.verify.R;
import com.veldavan.toyger.base.ToygerBiometricInfo;
import com.veldavan.toyger.base.algorithm.TGFaceAttr;
import com.veldavan.toyger.base.face.ToygerFaceService;

import faceverify.AudioDownloadTask;
import faceverify.AudioPlayer;
import faceverify.ChameleonInfo;
import faceverify.FaceVerifyResult;
import faceverify.ReleaseTask;
import faceverify.VerifyCallback;
import faceverify.VerifyData;
import faceverify.VerifyFile;
import faceverify.VerifyMetaHelper;

import files.FileUtil;

import dtf.lang.BitmapCropUtil;
import dtf.lang.FaceCountDown;
import dtf.lang.LanguageManager;
import dtf.lang.ModelManager;

import app.upload.ContentUploadBatch;
import app.upload.UploadStarter;
import app.upload.VerifyTask;
import app.upload.VerifyTaskComparator;

import callback.ContentUploadCallback;
import trace.TraceHelper;
import tasks.PageTimer;
import facesdk.FaceSdk;
import facesdk.FrameCache;
import facesdk.WorkState;
import app.listener.NfcVerifyListener;
import app.config.VerifyParams;
import idgen.IdGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * pageStatus moves through the STATUS_* values: PREVIEW_COVER (-1) after onCreate, INIT (0)
 * initially and again after cleanAndRetryFaceScan, PAUSE (1) after onPause stops the camera, and
 * STOP (2) after onStop.
 */
public class FaceScanPresenter implements FaceLifecycleCallback {
    private final static int TG_TIPS_DO_PHOTIUS = 100;
    /**
     * Separator that sendErrorCode places between a code and its sub-message and that onErrorCode
     * splits on; "Z1025" with sub-message "timeout" travels as "Z1025~_~timeout".
     */
    private final static String CODE_SPLIT_SIGN = "~_~";
    public Activity mActivity;
    public IDTFragment mBizFragment;
    public int pageStatus = STATUS_INIT;
    public FrameLayout mCameraContainer;
    public FrameLayout mPhotinusContianer;
    public CameraSurfaceView mCameraSurfaceView;
    public ImageView mAvatarView;
    public View mPhotinusView;
    public FaceCountDown mCountDown;
    public IDTFragment.ICloseCallBack closeCallBack;
    /**
     * Reset in initToyger; onFaceComplete logs the elapsed scan time from this value.
     */
    public long faceScanStartTime = System.currentTimeMillis();
    /**
     * Never reset; generateFaceDetectInfos measures the total cost from here, and onDestroy logs
     * the page lifetime from here.
     */
    public long activityStartTime = System.currentTimeMillis();
    /**
     * Incremented once per accepted timeout retry in cleanAndRetryFaceScan, compared with the
     * configured limit in checkRetryCount, and sent to the server as VerifyParams.retryCount.
     */
    public int faceScanRetryCnt = 0;
    /**
     * Last show action sent to the UI as message 914; -1 means none has been sent yet, so the
     * first updateUiShowAction always sends.
     */
    public int currentShowAction = -1;
    /**
     * Last showAction passed to showFaceTips. It names the action whose time is being measured and
     * picks the liveness key in onFaceRegionChange; -1 means no action has started.
     */
    public int currentDetectAction = -1;
    /**
     * Sticky flag set by getActionTitle once a liveness action (show actions 1, 2, 3, 6, 7, 8) has
     * been seen; it changes the title for show action 0 and whether generateFaceDetectInfos
     * records action 0.
     */
    public boolean hasLivenessAction = false;
    /**
     * Upload batch created in onCreate, filled by generateOSSContent, read for file names by
     * generateVerifyContent and handed to the VerifyTask in getVerifyTask.
     */
    public ContentUploadBatch verifyContent;
    /**
     * Accumulates the "faceArea" object from eleRegion updates; each update merges the whole map
     * into FaceSdk.toygerParams.
     */
    private Map<String, Object> algoParams = new HashMap<>();
    /**
     * Set only from the fragment's elder-audio switch; gates both prompt audio and the audio stop
     * in showMessageBox.
     */
    private boolean isAudioOpen = false;
    private String audioFileName;
    private int currentAudio = -1;
    /**
     * Runs on uiControlHandler shortly after soundPlay. When the sound is not yet registered, it
     * only arranges for it to exist: it loads it from bundled assets, else from the download
     * cache, else it schedules a download from the config's link map. In that case nothing plays
     * on this run; playback happens only on a later run once the sound id is registered and
     * reported as loaded.
     */
    private final Runnable audioRunnable = new Runnable() {
        @Override
        public void run() {
            // Copied into a local so that a soundPlay call changing audioFileName mid-run cannot
            // mix two names within one load or play.
            String audioFileNameTmp = audioFileName;
            AudioPlayer.currentFile = audioFileNameTmp;
            if (null == AudioPlayer.player) {
                AudioPlayer.init();
            }
            if (!AudioPlayer.soundIds.containsKey(audioFileNameTmp)) {
                AssetManager assetManager;
                try {
                    final ToygerConfig toygerConfig = ToygerConfig.getInstance();
                    assetManager = toygerConfig.getContext().getAssets();
                    String[] files = assetManager.list("dtf/audio/");
                    // Any file in the asset folder means audio is bundled with the app, so the
                    // name is loaded from assets without checking that this particular file
                    // exists.
                    if (null != files && files.length > 0) {
                        AudioPlayer.load("dtf/audio/", audioFileNameTmp, false);
                    } else {
                        // fall back to audio files downloaded into the cache folder
                        File cacheFolder = new File(toygerConfig.getContext().getCacheDir(), "dtf/face-audio/");
                        // Both the mp3 on disk and AudioPlayer's own cache record are required; a
                        // file on disk alone falls through to a fresh download.
                        if (new File(cacheFolder.getAbsolutePath() + File.separator + audioFileNameTmp + ".mp3").exists() && AudioPlayer.isCached(audioFileNameTmp)) {
                            AudioPlayer.load(cacheFolder.getAbsolutePath(), audioFileNameTmp, true);
                        } else {
                            Map<String, String> audioConfig = new HashMap<>();
                            AndroidClientConfig androidClientConfig = toygerConfig.getAndroidClientConfig();
                            if (androidClientConfig != null && androidClientConfig.suitable != null) {
                                audioConfig = androidClientConfig.suitable;
                            }
                            String link = audioConfig.get(audioFileNameTmp);
                            // No link for this name means no download; the sound then stays
                            // unavailable and later runs take this same branch.
                            if (audioConfig.size() > 0 && !TextUtils.isEmpty(link)) {
                                PageTimer.submit(new AudioDownloadTask(audioFileNameTmp, link));
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    RecordService.getInstance().recordException(throwable);
                }
            } else {
                // A registered id may still be loading; until AudioPlayer lists it as loaded, the
                // request is dropped instead of queued.
                if (AudioPlayer.loadedIds.contains(AudioPlayer.soundIds.get(audioFileNameTmp))) {
                    AudioPlayer.play(AudioPlayer.soundIds.get(audioFileNameTmp));
                }
            }
        }
    };
    /**
     * Start of the action currently being timed; addFaceDetectInfos restarts it after each
     * measurement.
     */
    private long actionStartTime = 0L;
    /**
     * 0 means "not ended yet". onPause and onBackPressed set it; retryFaceScan and cancelling the
     * exit dialog clear it, so generateFaceDetectInfos falls back to the current time.
     */
    private long actionEndTime = 0L;
    /**
     * Cost in milliseconds per action name, plus a "total" entry whose presence marks the summary
     * as already produced.
     */
    private final Map<String, Long> faceDetectCostInfos = new HashMap<>();

    /**
     * Closes the timing of currentDetectAction and restarts the clock. If VerifyMetaHelper has no
     * name for the code (it returns the string "null"), an error event is logged unless the code
     * is -1, which only means nothing was being timed. Otherwise the cost is logged and stored,
     * replacing any earlier cost for that name. For example, actionStartTime 1000 and now 3500
     * store 2500.
     */
    public void addFaceDetectInfos(boolean isSuccess) {
        String actionName = VerifyMetaHelper.actionName(currentDetectAction);
        if ("null".equals(actionName)) {
            if (-1 != currentDetectAction) {
                RecordService.getInstance().recordEvent(3, "costActionCodeErr", "currentActionCode", String.valueOf(currentDetectAction));
            }
        } else {
            long cost = System.currentTimeMillis() - actionStartTime;
            RecordService.getInstance().recordEvent(2, "actionEnd",
                    "name", actionName,
                    "cost", String.valueOf(cost),
                    "type", isSuccess ? "success" : "fail"
            );
            faceDetectCostInfos.put(actionName, cost);
        }
        actionStartTime = System.currentTimeMillis();
    }

    /**
     * Handler(Callback) binds to the looper of the constructing thread, so the presenter must be
     * created on a looper thread; FaceMessageCallback handles the messages it receives, such as
     * 903, 910 and 914.
     */
    final public Handler uiControlHandler = new Handler(new FaceMessageCallback(this));

    /**
     * Runs on the background thread started by onFaceComplete. When the protocol content reports
     * another protocol, the task is built without a validate callback, queued in the static
     * pendingTasks and the page ends with "PENDING". Otherwise the task runs now: through
     * UploadStarter when the batch has files, or straight to startVerify when there is nothing to
     * upload.
     */
    public void onFaceVerify() {
        // Three states: null when no protocol content is configured, which the checks below treat
        // the same as false.
        Boolean needShowProtocol = null;
        if (null != ToygerConfig.getInstance().getClientProtocolContent()) {
           needShowProtocol = ToygerConfig.getInstance().getClientProtocolContent().hasNextProtocol();
        }
        // 生成立即上传的任务对象
        VerifyTask uploadTask = getVerifyTask(null != needShowProtocol && needShowProtocol);
        if (null != needShowProtocol && needShowProtocol) {
            // 入队
            if (null == uploadTask) {
                CopyOnWriteArrayList<VerifyTask> pendingTasks = VerifyTask.pendingTasks;
            } else {
                VerifyTask.pendingTasks.add(uploadTask);
                // 排序
                if (VerifyTask.pendingTasks.size() > 1) {
                    // VerifyTaskComparator sets the order in which queued tasks are later taken; a
                    // single task needs no sorting.
                    Collections.sort(VerifyTask.pendingTasks, new VerifyTaskComparator());
                }
            }
            // Posted because this method runs off the UI thread, and the fragment call and
            // Activity.finish belong on the handler's thread.
            uiControlHandler.post(new Runnable() {
                @Override
                public void run() {
                    mBizFragment.onVerifyEnd();
                    ToygerConfig.getInstance().gotoNextFlow(mActivity, "PENDING", "PENDING", DTFaceFacade.S_EXTRAS);
                    mActivity.finish();
                }
            });
        } else {
            MemoryService.getInstance().trigger("faceVerify");
            ContentUploadBatch uploadBatch = uploadTask.contentUpload;
            if (null != uploadBatch) {
                // Uploads run first and in the background; UploadStarter owns the task from here,
                // so this thread returns without calling startVerify.
                if (null != uploadBatch.files && uploadBatch.files.size() > 0) {
                    PageTimer.runInBackground(new UploadStarter(uploadTask));
                    return;
                }
            }
            uploadTask.startVerify();
        }
    }

    /**
     * Pauses or resumes scanning around a message box. Pausing removes the countdown's pending
     * tick messages, saves the current WorkState and sets PAUSE. Resuming hands the countdown a
     * new message to restart ticking and restores the saved state. showMessageBox is the only
     * caller: it pauses after a box is shown and resumes from either button.
     */
    private void pauseFaceScanProcess(boolean shouldPause) {
        WorkState toWorkState = WorkState.PAUSE;
        // A second pause while already paused only stops the countdown again; it must not
        // overwrite prevWorkState with PAUSE, or resuming would restore PAUSE and scanning would
        // stay frozen.
        if (shouldPause && (FaceSdk.INSTANCE.workState == toWorkState)) {
            if (null != mCountDown) {
                Handler handler = mCountDown.handler;
                handler.removeMessages(0);
                handler.removeCallbacks(null);
            }
            return;
        }
        if (shouldPause) {
            if (null != mCountDown) {
                Handler handler = mCountDown.handler;
                handler.removeMessages(0);
                handler.removeCallbacks(null);
            }
            WorkState prevWorkState = FaceSdk.INSTANCE.workState;
            FaceSdk.INSTANCE.workState = toWorkState;
            this.prevWorkState = prevWorkState;
        } else {
            if (null != mCountDown) {
                // Passed straight to handleMessage instead of being sent, so the countdown
                // restarts at once on the calling thread.
                Message msg = mCountDown.handler.obtainMessage();
                mCountDown.handleMessage(msg);
            }
            FaceSdk.INSTANCE.workState = prevWorkState;
        }
    }

    /**
     * WorkState that was active before the last pause, restored on resume.
     */
    private WorkState prevWorkState = null;

    @Override
    public void onCreate(IDTFragment activity, Activity act) {
        this.mBizFragment = activity;
        this.mActivity = act;
        pageStatus = STATUS_PREVIEW_COVER;
        ToygerConfig.getInstance().getZimId();
        // Each page gets a new batch with copy-on-write lists, since files are added from the
        // background thread started in onFaceComplete while other threads may read them.
        ContentUploadBatch uploadBatch = new ContentUploadBatch();
        if (!TextUtils.isEmpty("FACE")) {
            uploadBatch.files = new CopyOnWriteArrayList<>();
            uploadBatch.fileKeys = new CopyOnWriteArrayList<>();
        }
        verifyContent = uploadBatch;
    }

    @Override
    public void onStart() {
    }

    /**
     * Returning after onStop is treated as the user leaving: instead of resuming the scan, the
     * page reports Z1008.
     */
    @Override
    public void onResume() {
        if (pageStatus == STATUS_STOP) {
            RecordService.getInstance().recordEvent(2, "userBack",
                    "type", "pressBackClose",
                    "msg", FrameCache.INSTANCE.getStatusMessage());
            sendErrorCode("Z1008");
        }
    }

    /**
     * Acts only while a scan is live, that is when the page is not stopped and the SDK is not in
     * RET, FACE_COMPLETED or PHOTINUS. Unless the HIDE_INTERRUPT_DIALOG config is set, it stops
     * the camera and countdown and, if retries remain, shows an interrupt dialog. Its cancel
     * button reports Z1046; its OK button has no action of its own, since the showMessageBox
     * wrapper already resumes scanning.
     */
    @Override
    public void onPause() {
        actionEndTime = System.currentTimeMillis();
        WorkState workState = FaceSdk.INSTANCE.workState;
        if (pageStatus != STATUS_STOP && ((workState != WorkState.RET) && (workState != WorkState.FACE_COMPLETED) && (workState != WorkState.PHOTINUS))) {

            final boolean shouldHideInterruptDialog = ClientConfigUtil.isConfigEnabled("HIDE_INTERRUPT_DIALOG");
            if (!shouldHideInterruptDialog) {
                if (null != mCameraSurfaceView) {
                    CameraController mCamera = mCameraSurfaceView.getCameraInterface();
                    if (null != mCamera) {
                        if (null != mCamera.getCamera()) {
                            try {
                                mCamera.stopCamera();
                            } catch (Throwable throwable) {
                                // Camera failures here are logged and do not stop the page from
                                // pausing.
                                RecordService.getInstance().recordEvent(4, "cameraException", "errMsg", RecordService.getStackTraceString(throwable));
                            }
                        }
                    }
                }
                if (null != mCountDown) {
                    mCountDown.cancel();
                }
            }
            // checkRetryCount also shows the too-many-retries dialog itself when the limit has
            // been reached, so no interrupt dialog follows in that case.
            if (checkRetryCount()) {
                RecordService.getInstance().recordEvent(3, "interrupt", "msg", "interrupt");
                if (!shouldHideInterruptDialog) {
                    showMessageBox(
                            LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_title_operation_fail, "dialogInterruptTitle"),
                            "",
                            null,
                            LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_btn_retry_exit, "dialogInterruptCancel"),
                            "Z1046",
                            new IDTUICallBack.MessageBoxCallBack() {
                                @Override
                                public void onOK() {

                                }

                                @Override
                                public void onCancel() {
                                    RecordService.getInstance().recordEvent(2, "userBack", "type", "pressCloseButton");
                                    sendErrorCode("Z1046");
                                }
                            });
                } else {
                    RecordService.getInstance().recordEvent(3, "interrupt", "msg", "hideInterruptDialog");
                }
            }
            // PAUSE is set only when the camera was actually stopped, because
            // cleanAndRetryFaceScan uses PAUSE to decide whether preview must be restarted.
            if (!shouldHideInterruptDialog) {
                pageStatus = STATUS_PAUSE;
            }
        }
    }

    final public static int STATUS_INIT = 0;
    final public static int STATUS_PAUSE = 1;
    final public static int STATUS_STOP = 2;
    final public static int STATUS_PREVIEW_COVER = -1;

    /**
     * Marks the page stopped and shows the last frame as a cover; showAvatar returns early if the
     * avatar is already visible.
     */
    @Override
    public void onStop() {
        pageStatus = STATUS_STOP;
        mBizFragment.hideMessageBox();
        showAvatar(true, false);
    }

    /**
     * Controls the ImageView placed over the camera preview. Hiding always works; showing is a
     * no-op when the view is already visible, so the picture is not replaced. The image is the
     * last frame in FrameCache, either as decoded or as a blurred thumbnail. If no frame decodes,
     * or the blur runs out of memory, the view becomes visible with whatever image it already had.
     */
    final void showAvatar(boolean show, boolean needblur) {
        if (null == mAvatarView) {
            return;
        }
        if (!show) {
            mAvatarView.setVisibility(View.GONE);
            return;
        }
        if (mAvatarView.getVisibility() == View.VISIBLE) {
            return;
        }
        mAvatarView.setVisibility(View.VISIBLE);
        final FrameCache instance = FrameCache.INSTANCE;
        byte[] data = instance.rawData;
        Bitmap bitmap = instance.decodeFrame(instance.width, instance.height, instance.rotation, data);
        if (needblur) {
            Bitmap blurBitmap = null;
            if (null != bitmap) {
                try {
                // Downscaling by 1/6 cuts the cost of the blur: a 720×1280 frame becomes
                // (int)(720/6.0)=120 by (int)(1280/6.0)=213 pixels; ARGB_4444 halves memory again
                // compared with ARGB_8888.
                float scale = 1.0f / 6;
                blurBitmap = Bitmap.createBitmap((int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), Bitmap.Config.ARGB_4444);
                {
                    Canvas canvas = new Canvas(blurBitmap);
                    // Scaling the canvas lets the full-size frame be drawn at 0,0 into the small
                    // bitmap; the filter flag smooths the reduction instead of picking single
                    // pixels.
                    canvas.scale(scale, scale);
                    Paint paint = new Paint();
                    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                    canvas.drawBitmap(bitmap, 0, 0, paint);
                    blurBitmap = VerifyMetaHelper.blur(blurBitmap, 1, true);
                }
                } catch (OutOfMemoryError e) {
                }
            }
            if (null != blurBitmap) {
                mAvatarView.setImageBitmap(blurBitmap);
            }
            return;
        }
        if (null != bitmap) {
            mAvatarView.setImageBitmap(Bitmap.createBitmap(bitmap));
        }
    }

    /**
     * OK handler of the timeout dialog. It restarts preview if onPause had stopped the camera,
     * sets pageStatus back to INIT, refreshes the token, counts the retry, clears cached frames,
     * tells the native service the new count through state 107 and notifies the fragment. It does
     * not start a new countdown; the showMessageBox wrapper has already resumed the existing one
     * before calling this.
     */
    private void cleanAndRetryFaceScan() {
        if (pageStatus == STATUS_PAUSE && null != mCameraSurfaceView) {
            final CameraController mCamera = mCameraSurfaceView.getCameraInterface();
            if (null != mCamera && null != mCamera.getCamera()) {
                try {
                    mCamera.getCamera().startPreview();
                } catch (Throwable throwable) {
                    RecordService.getInstance().recordEvent(4, "cameraException", "errMsg", RecordService.getStackTraceString(throwable));
                }
            }
        }
        pageStatus = STATUS_INIT;
        SgomInfoManager.updateToken();
        // Logged before the increment, so the first retry logs 0.
        RecordService.getInstance().recordEvent(2, "faceScan", "status", "time out, user retry:" + faceScanRetryCnt);
        faceScanRetryCnt++;
        FrameCache.INSTANCE.reset();
        final FaceSdk toygerInstance = FaceSdk.INSTANCE;
        // Captured after the increment: the first retry sends "1" to the native service.
        final int retryCnt = faceScanRetryCnt;
        final ToygerFaceService faceService = toygerInstance.faceService;
        if (null != faceService) {
            try {
                toygerInstance.retryCnt = retryCnt;
                // Failures of the native update are ignored so that the retry still reaches the
                // fragment and the UI.
                faceService.updateNativeState(107, String.valueOf(retryCnt));
            } catch (Exception ignore) {
            }
        }
        mBizFragment.onRetry(faceScanRetryCnt);
        uiControlHandler.sendEmptyMessage(910);
        // -1 keeps the next addFaceDetectInfos from logging an action-code error, and clearing the
        // costs lets generateFaceDetectInfos produce a new summary.
        currentDetectAction = -1;
        faceDetectCostInfos.clear();
    }

    /**
     * Ends the page with an error. The code may carry a sub-message after CODE_SPLIT_SIGN, and an
     * empty code becomes Z1000. Cost info is finalised as a failure first. With message boxes
     * enabled, codes known to showErrorMsgBox finish only when the user presses OK and others
     * finish at once; in both cases the sub-message is replaced by "". Code 3003, or message boxes
     * disabled, finishes immediately with the sub-message.
     */
    final void onErrorCode(String errorCode) {
        String errorMsg;
        // the code may carry a sub message, joined by CODE_SPLIT_SIGN
        if (errorCode.contains(CODE_SPLIT_SIGN)) {
            // String.split takes a regular expression, but "~_~" has no special characters and
            // matches literally; "Z1011~_~dns" gives code "Z1011" and message "dns".
            String[] parts = errorCode.split(CODE_SPLIT_SIGN);
            errorCode = parts[0];
            errorMsg = parts[1];
        } else {
            errorMsg = "";
        }
        if (TextUtils.isEmpty(errorCode)) {
            errorCode = "Z1000";
        }
        generateFaceDetectInfos(false);
        mBizFragment.onVerifyEnd();
        // 3003 skips the dialog even when message boxes are enabled.
        boolean isPending = errorCode.equals("3003");
        if (ToygerConfig.getInstance().isUseMsgBox() && !isPending) {
            final String code = errorCode;
            if (!showErrorMsgBox(errorCode, new IDTUICallBack.MessageBoxCallBack() {
                @Override
                public void onOK() {
                    sendResponseAndFinish(code, "");
                }

                @Override
                public void onCancel() {
                }
            })) {
                sendResponseAndFinish(errorCode, "");
            }
        } else {
            sendResponseAndFinish(errorCode, errorMsg);
        }
    }

    /**
     * Runs once capture succeeds. It stops preview and the countdown, removes the camera view on
     * the handler thread, and hands the rest to a background thread because building upload
     * content reads files and encodes data. That thread must call generateUploadContent before
     * onFaceVerify, since verification reads the file names that generateOSSContent put into
     * verifyContent.
     */
    final void onFaceComplete() {
        ToygerConfig.getInstance().setFlowCode("faceLiveness");
        RecordService.getInstance().recordEvent(2, "faceScan",
                "status", "face completed",
                "scanCost", String.valueOf(System.currentTimeMillis() - faceScanStartTime));
        stopPreview();
        if (null != mCountDown) {
            mCountDown.cancel();
        }
        RecordService.getInstance().recordEvent(2, "uploadFaceImage", "status", "start upload face image");
        uiControlHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mCameraContainer.removeView(mCameraSurfaceView);
                } catch (Throwable throwable) {
                    RecordService.getInstance().recordException(throwable);
                }
            }
        });
        PageTimer.runInBackground(new Runnable() {
            @Override
            public void run() {
                OSSConfig ossConfig = ToygerConfig.getInstance().getOSSConfig();
                generateUploadContent(ossConfig);
                onFaceVerify();
            }
        });
    }

    /**
     * Maps a detector prompt code to a string resource and a LanguageManager key. Several codes
     * share text: 5, 6 and 20 give the pitch hint, 12 and 18 the stay-still hint, 21 and 23 the
     * occlusion hint. Codes not listed, 0 included, keep id -1 and an empty key, and
     * LanguageManager decides what that yields. showFaceTips passes its act argument here, not the
     * show action.
     */
    public String getPromptTitle(int showAction, Bundle extraInfo) {
        int id = -1;
        String idKey = "";
        switch (showAction) {
            case 1: {
                id = R.string.dtf_no_face;
                idKey = "faceNotFound";
                break;
            }
            case 2: {
                id = R.string.dtf_distance_too_far;
                idKey = "faceTooFar";
                break;
            }
            case 3: {
                id = R.string.dtf_distance_too_close;
                idKey = "faceTooClose";
                break;
            }
            case 4: {
                id = R.string.dtf_face_not_in_center;
                idKey = "faceNotIn";
                break;
            }
            case 5:
            case 6: {
                id = R.string.dtf_bad_pitch;
                idKey = "badPitch";
                break;
            }
            case 7: {
                id = R.string.dtf_is_moving;
                idKey = "faceIsMoving";
                break;
            }
            case 8: {
                id = R.string.dtf_bad_brightness;
                idKey = "faceBrightless";
                break;
            }
            case 9: {
                id = R.string.dtf_bad_quality;
                idKey = "faceBadQuality";
                break;
            }
            case 10: {
                id = R.string.dtf_bad_eye_openness;
                idKey = "eyesOnScreen";
                break;
            }
            case 19: {
                id = R.string.dtf_face_too_more;
                idKey = "faceTooMore";
                break;
            }
            case 20: {
                id = R.string.dtf_bad_pitch;
                idKey = "badPitch";
                break;
            }
            case 11: {
                id = R.string.dtf_blink_openness;
                idKey = "blink";
                break;
            }
            case 14: {
                id = R.string.dtf_left_yaw_guide;
                idKey = "leftYaw";
                break;
            }
            case 15: {
                id = R.string.dtf_right_yaw_guide;
                idKey = "rightYaw";
                break;
            }
            case 12:
            case 18: {
                id = R.string.dtf_stack_time;
                idKey = "stackTime";
                break;
            }
            case 100: {
                id = R.string.dtf_topText_do_photinus;
                idKey = "doPhotinus";
                break;
            }
            case 21:
            case 23: {
                id = R.string.dtf_has_occlusion;
                idKey = "faceOcclusion";
                break;
            }
            case 25: {
                id = R.string.dtf_target_too_far;
                idKey = "targetTooFar";
                break;
            }
            case 26: {
                id = R.string.dtf_target_too_close;
                idKey = "targetTooClose";
                break;
            }
            case 27: {
                id = R.string.dtf_calibrate_too_far;
                idKey = "calibrateTooFar";
                break;
            }
            case 28: {
                id = R.string.dtf_calibrate_too_close;
                idKey = "calibrateTooClose";
                break;
            }
            case 29: {
                id = R.string.dtf_nearfar_collect;
                idKey = "nearFarCollect";
                break;
            }
            case 22: {
                id = R.string.dtf_has_hat;
                idKey = "hasHat";
                break;
            }
            case 30: {
                id = R.string.dtf_face_not_in_position;
                idKey = "faceNotInPosition";
                break;
            }
        }
        return LanguageManager.getFaceString(mActivity, id, idKey);
    }

    /**
     * Chooses the main title. Acts 20–23 always give the quality title. Otherwise the show action
     * decides: 0 gives the photinus tip until a liveness action has been seen, and afterwards the
     * blink title only when act is nonzero; 1, 2, 3 and 6 give their own text; 7 and 8 give no
     * text. Cases 1, 2, 3, 6, 7 and 8 also set hasLivenessAction, so show action 1 followed by
     * show action 0 with act 0 yields id -1.
     */
    public String getActionTitle(int act, int showAction) {
        int id = -1;
        String IDKey = "";
        switch (act) {
            case 20: {
                id = R.string.dtf_static_message_quality_tips;
                IDKey = "qualityTitle";
                break;
            }
            case 21: {
                id = R.string.dtf_static_message_quality_tips;
                IDKey = "qualityTitle";
                break;
            }
            case 22: {
                id = R.string.dtf_static_message_quality_tips;
                IDKey = "qualityTitle";
                break;
            }
            case 23: {
                id = R.string.dtf_static_message_quality_tips;
                IDKey = "qualityTitle";
                break;
            }
        }
        if (id == -1) {
            switch (showAction) {
                case 0: {
                    if (!hasLivenessAction) {
                        id = R.string.dtf_face_photinus_comm_tips_text;
                        IDKey = "photinusCommTips";
                        break;
                    }
                    if (act != 0) {
                        id = R.string.dtf_face_comm_tips_text;
                        IDKey = "faceTitleBlink";
                        break;
                    }
                    break;
                }
                case 1: {
                    id = R.string.dtf_face_comm_tips_text;
                    IDKey = "faceTitleBlink";
                    hasLivenessAction = true;
                    break;
                }
                case 2: {
                    id = R.string.dtf_static_message_left_yaw_liveness;
                    IDKey = "leftYawLiveness";
                    hasLivenessAction = true;
                    break;
                }
                case 3: {
                    id = R.string.dtf_static_message_right_yaw_liveness;
                    IDKey = "rightYawLiveness";
                    hasLivenessAction = true;
                    break;
                }
                case 7:
                case 8: {
                    hasLivenessAction = true;
                    break;
                }
                case 6: {
                    id = R.string.dtf_face_photinus_comm_tips_text;
                    IDKey = "photinusCommTips";
                    hasLivenessAction = true;
                    break;
                }
            }
        }
        return LanguageManager.getFaceString(mActivity, id, IDKey);
    }

    /**
     * Shows a fragment dialog and pauses scanning while it is up. It returns false without
     * touching the callback when a box is already shown or the fragment declines. The wrapper
     * resumes scanning before running the caller's onOK or onCancel, so callers see a resumed
     * state. Callers such as getCloseCallBack use the return value to decide whether to do their
     * follow-up work.
     */
    public boolean showMessageBox(String title, String content, String OKButtonText, String cancelButtonText, final String RPCode, final IDTUICallBack.MessageBoxCallBack callBack) {
        if (isAudioOpen) {
            AudioPlayer.stop();
        }
        if (mBizFragment.hasShowMessageBox()) {
            return false;
        }
        if (mBizFragment.onMessageBoxShow(title, content, OKButtonText, cancelButtonText, RPCode, new IDTUICallBack.MessageBoxCallBack() {
            @Override
            public void onOK() {
                pauseFaceScanProcess(false);
                if (null != callBack) {
                    callBack.onOK();
                }
            }

            @Override
            public void onCancel() {
                pauseFaceScanProcess(false);
                if (null != callBack) {
                    callBack.onCancel();
                }
            }
        })) {
            // Paused only after the fragment accepted the box, so a declined box leaves scanning
            // running.
            pauseFaceScanProcess(true);
            return true;
        }
        return false;
    }

    /**
     * Groups error codes into four dialogs: network (Z1011, Z1012, Z1025–Z1028), system error
     * (Z1001, Z1013, Z1023), camera open failure (Z1020, Z1021) and unsupported device
     * (Z1002–Z1004, Z1018). It returns true as soon as the code matches a group, whatever
     * showMessageBox returns. Codes outside the groups return false, and onErrorCode then finishes
     * at once.
     */
    public boolean showErrorMsgBox(String errorCode, IDTUICallBack.MessageBoxCallBack callBack) {
        if ("Z1025".equals(errorCode) || "Z1028".equals(errorCode) || "Z1026".equals(errorCode)
                || "Z1027".equals(errorCode) || "Z1011".equals(errorCode) || "Z1012".equals(errorCode)) {
            showMessageBox(LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_title_network, "dialogNetworkFailedTitle"),
                    LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_message_network, "dialogNetworkFailedMsg"),
                    LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_btn_ok_tip, "dialogNetworkFailedConfirm"),
                    null, errorCode, callBack);
            return true;
        }
        if ("Z1001".equals(errorCode) || "Z1013".equals(errorCode) || "Z1023".equals(errorCode)) {
            showMessageBox(LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_title_sys_error, "dialogSDKErrTitle"),
                    LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_message_sys_error, "dialogSDKErrMsg"),
                    LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_btn_ok_tip, "dialogSDKErrConfirm"),
                    null, errorCode, callBack);
            return true;
        }
        if ("Z1020".equals(errorCode) || "Z1021".equals(errorCode)) {
            showMessageBox(LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_title_camera_open_fail, "dialogCamOpenFailedTitle"),
                    LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_message_reopen, "dialogCamOpenFailedMsg"),
                    LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_btn_ok_tip, "dialogCamOpenFailedConfirm"),
                    null, errorCode, callBack);
            return true;
        }
        if ("Z1004".equals(errorCode) || "Z1003".equals(errorCode) || "Z1018".equals(errorCode) || "Z1002".equals(errorCode)) {
            showMessageBox(LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_title_not_support, "dialogArchSysFailedTitle"),
                    LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_message_not_support, "dialogArchSysFailedMsg"),
                    LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_btn_ok_tip, "dialogArchSysFailedConfirm"),
                    null, errorCode, callBack);
            return true;
        }
        return false;
    }


    /**
     * Returns true when another scan attempt is allowed. A completed face returns false with no
     * dialog. The limit defaults to 4; any configured coll.retry is used as given, so 0 blocks the
     * first retry. For example, with a limit of 3 and faceScanRetryCnt 3, frames are cleared,
     * Z1006 is triggered and a dialog is shown whose OK reports Z1006, and the method returns
     * false.
     */
    public boolean checkRetryCount() {
        int retryCount = 4;
        final WorkState workState = FaceSdk.INSTANCE.workState;
        if (WorkState.FACE_COMPLETED == workState) {
            return false;
        }
        final AndroidClientConfig androidClientConfig = ToygerConfig.getInstance().getAndroidClientConfig();
        if (androidClientConfig != null && androidClientConfig.getColl() != null) {
            retryCount = androidClientConfig.getColl().retry;
        }
        if (faceScanRetryCnt >= retryCount) {
            FaceSdk.clearFrames(FaceSdk.INSTANCE.frames);
            MemoryService.getInstance().trigger("Z1006");
            showMessageBox(
                    LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_title_retry_face_scan_time_out, "dialogTooManyRetriesTitle"),
                    LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_message_retry_face_scan_time_out, "dialogTooManyRetriesMsg"),
                    LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_message_btn_retry_ok_time_out, "dialogTooManyRetriesConfirm"),
                    null,
                    "Z1006",
                    new IDTUICallBack.MessageBoxCallBack() {
                        @Override
                        public void onOK() {
                            RecordService.getInstance().recordEvent(2, "faceScan", "status", "time out, not success");
                            sendErrorCode("Z1006");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            return false;
        }
        return true;
    }

    /**
     * Starts a new countdown for one scan attempt and clears actionEndTime so the attempt is timed
     * fresh. The length defaults to 20 and is replaced only by a positive configured coll.time, so
     * 0 or a negative value keeps 20. Both listener callbacks may arrive off the main thread; each
     * then re-posts itself through uiControlHandler and runs its body only on the main looper.
     */
    public void retryFaceScan() {
        actionEndTime = 0L;
        final AndroidClientConfig androidClientConfig = ToygerConfig.getInstance().getAndroidClientConfig();
        int time = 20;
        if (androidClientConfig != null && androidClientConfig.getColl() != null) {
            int tmp = androidClientConfig.getColl().time;
            if (tmp > 0) {
                time = tmp;
            }
        }
        final int totalTime = time;
        mCountDown = FaceCountDown.start(totalTime, new FaceCountDown.CountDownListener() {
            @Override
            public void onCountDownUpdate(final int remaining) {
                // myLooper is null on threads without a looper, hence the null check before the
                // comparison.
                if (null != Looper.myLooper() && Looper.myLooper() == Looper.getMainLooper()) {
                    mBizFragment.onTimeChanged(remaining, totalTime);
                } else {
                    uiControlHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onCountDownUpdate(remaining);
                        }
                    });
                }
            }

            @Override
            public void onCountdownCompleted() {
                if (null != Looper.myLooper() && Looper.myLooper() == Looper.getMainLooper()) {
                    final FaceSdk toygerInstance = FaceSdk.INSTANCE;
                    final ToygerFaceService faceService = toygerInstance.faceService;
                    if (null != faceService) {
                        faceService.updateNativeState(108, "");
                    }
                    addFaceDetectInfos(false);
                    RecordService.getInstance().recordEvent(2, "faceScanFailed",
                            "errType", "timeOut",
                            "msg", FrameCache.INSTANCE.getStatusMessage());
                    // When the limit has been reached, checkRetryCount has already shown its own
                    // dialog, so returning here avoids showing two boxes.
                    if (!checkRetryCount()) {
                        return;
                    }
                    // 销毁掉当前视频帧缓存的数据
                    FaceSdk.clearFrames(toygerInstance.frames);
                    String strTitle = LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_title_retry_face_scan, "dialogTimeOutTitle");
                    if (pageStatus != STATUS_INIT) {
                        strTitle = LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_title_operation_fail, "dialogInterruptTitle");
                    }
                    // 超时记录
                    MemoryService.getInstance().trigger("Z1005");
                    showMessageBox(strTitle,
                            LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_message_retry_face_scan, "dialogTimeOutMsg"),
                            LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_btn_retry_ok, "dialogTimeOutConfirm"),
                            null,
                            "Z1005",
                            new IDTUICallBack.MessageBoxCallBack() {
                                @Override
                                public void onOK() {
                                    cleanAndRetryFaceScan();
                                }

                                @Override
                                public void onCancel() {
                                    RecordService.getInstance().recordEvent(2, "faceScan", "status", "time out, user back");
                                    sendErrorCode("Z1005");
                                }
                            });
                } else {
                    uiControlHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onCountdownCompleted();
                        }
                    });
                }
            }
        });
    }

    /**
     * Creates the camera and avatar views once; later calls return true at once. The result is
     * false only when the fragment supplies no container.
     */
    public boolean initCameraView() {
        if (null != mCameraSurfaceView) {
            return true;
        }
        mCameraContainer = mBizFragment.getCameraContainer();
        if (null == mCameraContainer) {
            return false;
        }
        mCameraContainer.setVisibility(View.VISIBLE);
        mCameraSurfaceView = new CameraSurfaceView(mActivity, null);
        mAvatarView = new ImageView(mActivity, null);
        {
            // -1 is the int form of opaque white, so the cover is white until showAvatar puts a
            // frame into it.
            mAvatarView.setBackgroundColor(-1);
            mAvatarView.setVisibility(View.VISIBLE);
            mAvatarView.setScaleType(ImageView.ScaleType.FIT_XY);

        }
        // Added in this order so the avatar, added last, draws over the preview; -1 in
        // LayoutParams is MATCH_PARENT for both dimensions.
        mCameraContainer.addView(mCameraSurfaceView, new FrameLayout.LayoutParams(-1, -1));
        mCameraContainer.addView(mAvatarView, new FrameLayout.LayoutParams(-1, -1));
        return true;
    }

    public void sendErrorCode(String code) {
        sendErrorCode(code, null);
    }

    /**
     * Error codes are always sent as message 903 through uiControlHandler, so they can be raised
     * from any thread and are handled on the handler's thread. A non-null errMsg is joined as
     * "code~_~errMsg" for onErrorCode to split.
     */
    public void sendErrorCode(String error, String errMsg) {
        Message msg = Message.obtain();
        msg.what = 903;
        if (errMsg != null) {
            msg.obj = error + CODE_SPLIT_SIGN + errMsg;
        } else {
            msg.obj = error;
        }
        uiControlHandler.sendMessage(msg);
    }

    /**
     * Prepares the full-screen color view before telling the fragment that the photinus step
     * begins.
     */
    public void startPhotinus() {
        initPhotinusView();
        mBizFragment.onPhotinusBegin();
    }

    /**
     * Resets FaceSdk for a new scan and starts it. Nothing happens once the page is stopped. On
     * success the order is: views and preview, SDK field reset, native service init, config-driven
     * features, model and parameter loading, FACE_CAPTURING, and the first countdown. Every
     * failure path falls through to the same log and Z1001 error: no camera view, service init
     * failure or a null client config.
     */
    public void initToyger() {
        if (pageStatus == STATUS_STOP) {
            return;
        }
        RecordService.getInstance().recordEvent(2, "faceScan", "status", "start preview");
        SgomInfoManager.updateSgomInfo(-11706411, null);
        final FaceSdk toygerInstance = FaceSdk.INSTANCE;
        if (null != toygerInstance) {
            initCameraView();
            startPreview();
            if (null != mCameraSurfaceView) {
                final Context context = mActivity;
                final Handler uiHandler = this.uiControlHandler;
                final CameraController cameraController = mCameraSurfaceView.getCameraInterface();
                Context appContext = null;
                if (null != context) {
                    appContext = context.getApplicationContext();
                }
                toygerInstance.verifyData.bitmap = null;
                toygerInstance.verifyData.videoFilePath = "";
                // Held at INIT while native setup runs; FACE_CAPTURING is set only after all
                // parameters are in place.
                toygerInstance.workState = WorkState.INIT;
                // A new AtomicBoolean is used instead of resetting the old one.
                toygerInstance.busy = new AtomicBoolean(false);
                toygerInstance.locked = false;
                toygerInstance.photinusVideo = true;
                toygerInstance.retryCnt = 0;
                FaceSdk.clearFrames(toygerInstance.frames);
                FaceSdk.clearFrames(toygerInstance.videoFrames);
                toygerInstance.uiHandler = uiHandler;
                toygerInstance.cameraInterface = cameraController;
                toygerInstance.isDestroyed = false;
                toygerInstance.faceService = new ToygerFaceService();
                // Every config-dependent step needs a working native service, so a failed init
                // skips straight to Z1001.
                if (toygerInstance.faceService.init(appContext, false, toygerInstance)) {
                    final AndroidClientConfig androidClientConfig = ToygerConfig.getInstance().getAndroidClientConfig();
                    if (null != androidClientConfig) {
                        final Upload upload = androidClientConfig.getUpload();
                        if (null != upload) {
                            toygerInstance.photinusVideo = upload.photinusVideo;
                            ToygerConfig.getInstance().setChameleonFrameEnable(upload.chameleonFrameEnable);
                        }
                        if (ToygerConfig.getInstance().isElemUI()) {
                            toygerInstance.elemUi = true;
                        }
                    }
                    if (toygerInstance.photinusVideo) {
                        toygerInstance.photinusHelper = new PhotinusHelper(appContext);
                    }
                    if (ToygerConfig.getInstance().isChameleonFrameEnable()) {
                        toygerInstance.chameleon = new ChameleonInfo();
                    }
                    if (null != androidClientConfig) {
                        boolean needVideoFrame = ToygerConfig.getInstance().needVideoEvidence();
                        // Locks the same monitor that onDestroy uses when it detaches uiHandler,
                        // so frame-list setup and teardown do not interleave.
                        synchronized (toygerInstance) {
                            toygerInstance.needVideo = needVideoFrame;
                            if (needVideoFrame) {
                                if (null == toygerInstance.frames) {
                                    toygerInstance.frames = new CopyOnWriteArrayList<>();
                                } else {
                                    FaceSdk.clearFrames(toygerInstance.frames);
                                }
                                if (null == toygerInstance.videoFrames) {
                                    toygerInstance.videoFrames = new CopyOnWriteArrayList<>();
                                } else {
                                    FaceSdk.clearFrames(toygerInstance.videoFrames);
                                }
                                toygerInstance.frameCount = 0;
                                toygerInstance.videoRecording = false;
                                FaceSdk.clearFrames(toygerInstance.videoFrames);
                            }
                        }
                        toygerInstance.frameLimit = ToygerConfig.getInstance().getCaptureFrameLimit();
                        // Each model file is read into bytes and stored under its toygerParams
                        // key; a missing file or an unreadable one leaves that key unset rather
                        // than failing init.
                        File realfile = ModelManager.findModelFile(ToygerConfig.getInstance().getContext(), null, true);
                        if (realfile != null) {
                            byte[] data = BitmapCropUtil.readFileBytes(realfile.getAbsolutePath());
                            if (data != null) {
                                toygerInstance.toygerParams.put("toyger.face.high.dat", data);
                            }
                        }
                        realfile = ModelManager.findModelFile(ToygerConfig.getInstance().getContext(), "fd4ddd72c85fd5fe2913be520df32ed0", false);
                        if (realfile != null) {
                            byte[] data = BitmapCropUtil.readFileBytes(realfile.getAbsolutePath());
                            if (data != null) {
                                toygerInstance.toygerParams.put("toyger.face.dat", data);
                            }
                        }
                        realfile = ModelManager.findModelFile(ToygerConfig.getInstance().getContext(), "e047462a83518c799c4082850d19c250", false);
                        if (realfile != null) {
                            byte[] data = BitmapCropUtil.readFileBytes(realfile.getAbsolutePath());
                            if (data != null) {
                                toygerInstance.toygerParams.put("toyger.quality.dat", data);
                            }
                        }
                        toygerInstance.toygerParams.put("porting", "JRCloud");
                        toygerInstance.toygerParams.put("pubkey", BitmapCropUtil.getPublicKey(ToygerConfig.getInstance().getContext()));
                        toygerInstance.toygerParams.put("meta_serializer", Integer.toString(1));
                        toygerInstance.toygerParams.put("photinus", toygerInstance.photinusVideo);
                        toygerInstance.toygerParams.put("enableVideoCapture", ToygerConfig.getInstance().needVideoEvidence());
                        toygerInstance.toygerParams.put("LocalMatchingCommand", androidClientConfig.getVerifyMode());
                        // Absent values become "" so that the key is always present in
                        // toygerParams.
                        toygerInstance.toygerParams.put("algorithm", androidClientConfig.getAlgorithm() != null ? androidClientConfig.getAlgorithm() : "");
                        toygerInstance.toygerParams.put("upload", androidClientConfig.getUpload() != null ? androidClientConfig.getUpload() : "");
                        toygerInstance.workState = WorkState.FACE_CAPTURING;
                        RecordService.getInstance().recordEvent(2, "faceScan", "status", "faceScan init Success");
                        faceScanRetryCnt = 0;
                        faceScanStartTime = System.currentTimeMillis();
                        retryFaceScan();
                        // The only success exit; every other path through this method reaches
                        // Z1001.
                        return;
                    }
                    // Logged separately so a missing client config can be told apart from the
                    // general init failure below.
                    RecordService.getInstance().recordEvent(4, "ClientConfigError", "status", "ClientCfg null");
                }
            }
            RecordService.getInstance().recordEvent(2, "faceScan", "status", "init toyger presenter fail");
            sendErrorCode("Z1001");
        }
    }

    /**
     * Shows the avatar cover while stopped or before the first preview (PREVIEW_COVER) and hides
     * it otherwise. It sets FileUtil.previewWidth to 640 before the camera initialises and
     * registers FaceSdk as the camera callback so frames flow to the SDK. The fragment is told
     * that preview began even when there is no camera view.
     */
    public void startPreview() {
        showAvatar(pageStatus == STATUS_STOP || pageStatus == STATUS_PREVIEW_COVER, false);
        final FaceSdk toygerInstance = FaceSdk.INSTANCE;
        if (null != toygerInstance) {
            if (null != mCameraSurfaceView) {
                mCameraSurfaceView.setVisibility(View.VISIBLE);
                FileUtil.previewWidth = 640;
                mCameraSurfaceView.initCamera(mActivity, true, true);
                mCameraSurfaceView.setCameraCallback(toygerInstance);
            }
        }
        mBizFragment.onCameraPreviewBegin(0);
    }

    /**
     * Stops camera preview when a controller exists; the fragment is told in every case.
     */
    public void stopPreview() {
        CameraController mCamera = null;
        CameraSurfaceView cameraSurfaceView = mCameraSurfaceView;
        if (null != cameraSurfaceView) {
            mCamera = cameraSurfaceView.getCameraInterface();
        }
        if (null != mCamera) {
            mCamera.stopPreview();
        }
        mBizFragment.onCameraPreviewEnd();
    }

    /**
     * Passes the size to the fragment, then makes the surface background transparent (color 0) so
     * the preview is no longer hidden by it.
     */
    public void onCameraSizeChanged(double w, double h) {
        if (null != mCameraSurfaceView) {
            mBizFragment.onCameraSizeChanged(w, h);
        }
        if(mCameraSurfaceView != null) {
            mCameraSurfaceView.setBackgroundColor(0);
        }
    }

    /**
     * Builds the cost summary once per attempt: the "total" key marks it as done until
     * cleanAndRetryFaceScan clears the map. Total cost is actionEndTime (or now, when it is 0)
     * minus activityStartTime, so start 10,000 and end 25,000 give 15000. The current action is
     * also recorded with the total, unless it is action 0 after a liveness action. Its entry is
     * added only when missing. The map goes out as JSON under "verifyCost" in
     * ToygerResponse.extInfo.
     */
    public void generateFaceDetectInfos(boolean isSuccess) {
        Map<String, String> costInfo = new HashMap<>();
        // Locked because onErrorCode may call this while another thread reaches it; the
        // containsKey check and the put of "total" must happen together.
        synchronized (faceDetectCostInfos) {
            if (faceDetectCostInfos.containsKey("total")) {
                return;
            }
            if (0L == actionEndTime) {
                actionEndTime = System.currentTimeMillis();
            }
            long totalCost = actionEndTime - activityStartTime;
            faceDetectCostInfos.put("total", totalCost);
            String currentActionName = VerifyMetaHelper.actionName(currentDetectAction);
            if (currentDetectAction != 0 || !hasLivenessAction) {
                if (!faceDetectCostInfos.containsKey(currentActionName)) {
                    faceDetectCostInfos.put(currentActionName, totalCost);
                }
                RecordService.getInstance().recordEvent(2, "actionEnd",
                        "name", currentActionName, "cost", String.valueOf(totalCost),
                        "type", isSuccess ? "success" : "fail");
            }
            String allActionCost = JSON.toJSONString(faceDetectCostInfos);
            costInfo.put("verifyCost", allActionCost);
            RecordService.getInstance().recordEvent(2, "actionCost", "cost", allActionCost);
        }
        if (null == ToygerResponse.getInstance().extInfo) {
            ToygerResponse.getInstance().extInfo = new HashMap<>();
        }
        ToygerResponse.getInstance().extInfo.putAll(costInfo);
    }

    public boolean isViewActive() {
        return mBizFragment.isActive();
    }

    /**
     * Maps a prompt code to an audio asset name; codes 5 and 6 share one file. Unknown codes
     * return without stopping the current sound or changing currentAudio. Known codes stop
     * playback and replace any pending audioRunnable with one delayed 16 ms, so quick prompt
     * changes play only the last one. currentAudio lets showFaceTips skip repeats of the same
     * prompt.
     */
    public void soundPlay(int actionCode) {
        switch (actionCode) {
            case 1:
                audioFileName = "dtf_integrity";
                break;
            case 14:
                audioFileName = "dtf_left_yaw";
                break;
            case 11:
                audioFileName = "dtf_blink";
                break;
            case 15:
                audioFileName = "dtf_right_yaw";
                break;
            case 19:
                audioFileName = "dtf_too_more_face";
                break;
            case 2:
                audioFileName = "dtf_closer";
                break;
            case 3:
                audioFileName = "dtf_away";
                break;
            case 5:
                audioFileName = "dtf_angle";
                break;
            case 6:
                audioFileName = "dtf_angle";
                break;
            case 12:
                audioFileName = "dtf_stay";
                break;
            case 8:
                audioFileName = "dtf_light";
                break;
            default:
                return;
        }
        AudioPlayer.stop();
        uiControlHandler.removeCallbacks(audioRunnable);
        uiControlHandler.postDelayed(audioRunnable, 16L);
        currentAudio = actionCode;
    }

    /**
     * Called per detector update. act is the prompt code and showAction the liveness action. A
     * change of showAction closes the previous action's timing as a success before the new one
     * becomes current. Audio plays only when enabled and the prompt differs from the last one
     * played.
     */
    public void showFaceTips(int act, int showAction, Bundle optional) {
        if (currentDetectAction != showAction) {
            addFaceDetectInfos(true);
        }
        currentDetectAction = showAction;
        String promptTitle = getPromptTitle(act, optional);
        String actionTitle = getActionTitle(act, showAction);
        mBizFragment.onFaceTipsUpdateFace(actionTitle, promptTitle, optional);
        updateUiShowAction(act, showAction);
        if (isAudioOpen && currentAudio != act) {
            soundPlay(act);
        }
    }

    /**
     * Derives the UI show action from the prompt code tg. Codes 0 and 12 keep the current value;
     * 11, 14, 15, 17 and 18 force 1, 2, 3, 5 and 6; 25–29 give 8 when showAction is 8 and 7
     * otherwise; 30 keeps the incoming showAction; all other codes give 0. Only a change is sent,
     * as message 914 with the value in arg1. For example, tg 14 while the value is already 2 sends
     * nothing.
     */
    private void updateUiShowAction(int tg, int showAction) {
        int setShow = showAction;
        switch (tg) {
            case 0:
            case 12:
                setShow = currentShowAction;
                break;
            case 11:
                setShow = 1;
                break;
            case 14:
                setShow = 2;
                break;
            case 15:
                setShow = 3;
                break;
            case 17:
                setShow = 5;
                break;
            case 18:
                setShow = 6;
                break;
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                if (showAction == 8) {
                    setShow = 8;
                    break;
                } else {
                    setShow = 7;
                    break;
                }
            case 30:
                break;
            default:
                setShow = 0;
                break;
        }
        if (currentShowAction == setShow) {
            return;
        }
        currentShowAction = setShow;
        // Drops an undelivered 914 so that only the latest show action reaches the UI; 0 goes out
        // at once, and other values after 100 ms.
        uiControlHandler.removeMessages(914);
        Message msg = Message.obtain(uiControlHandler);
        msg.what = 914;
        msg.arg1 = currentShowAction;
        uiControlHandler.sendMessageDelayed(msg, 0 == currentShowAction ? 0 : 100);
    }

    /**
     * Tears down the shared SDK state so the next page starts clean. Native service release errors
     * are ignored, uiHandler is detached under the same lock initToyger uses, and the result
     * bitmap is recycled. The old VerifyData's fields are cleared before it is replaced, so any
     * code still holding the old object sees empty fields. verifyResult is flagged destroyed under
     * its own monitor. Heavier cleanup runs in ReleaseTask on a background thread.
     */
    @Override
    public void onDestroy() {
        if (null != mCountDown) {
            mCountDown.cancel();
        }
        final FaceSdk toygerInstance = FaceSdk.INSTANCE;
        if (null != toygerInstance.faceService) {
            try {
                toygerInstance.faceService.release();
            } catch (Exception ignore) {
            }
        }
        FaceSdk.clearFrames(toygerInstance.frames);
        FaceSdk.clearFrames(toygerInstance.videoFrames);
        synchronized (toygerInstance) {
            Handler handler = toygerInstance.uiHandler;
            if (null != handler) {
                handler.removeCallbacks(null);
                handler.removeMessages(0);
                toygerInstance.uiHandler = null;
            }
        }
        toygerInstance.cameraInterface = null;
        toygerInstance.faceService = null;
        toygerInstance.isClosed = false;
        toygerInstance.isDestroyed = true;
        VerifyData mVerifyData = toygerInstance.verifyData;
        if (null != mVerifyData.bitmap) {
            if (!mVerifyData.bitmap.isRecycled()) {
                mVerifyData.bitmap.recycle();
                mVerifyData.bitmap = null;
            }
            mVerifyData.bitmap = null;
        }
        mVerifyData.videoFilePath = "";
        mVerifyData.extraA = null;
        mVerifyData.extraB = null;
        mVerifyData.faceAttr = null;
        mVerifyData.encryptedImage = null;
        mVerifyData.ocrBackBitmap = null;
        mVerifyData.ocrFrontBitmap = null;
        mVerifyData.imageBytes = null;
        mVerifyData.faceImageContent = null;
        if (null != toygerInstance.chameleon) {
            toygerInstance.chameleon.clear();
            toygerInstance.chameleon = null;
        }
        try {
            if (null != toygerInstance.photinusHelper) {
                toygerInstance.photinusHelper.release();
            }
        } catch (Throwable throwable) {
            RecordService.getInstance().recordException(throwable);
        }
        // Replaced only after the old object's fields are cleared, so the next page gets a fresh
        // instance.
        toygerInstance.verifyData = new VerifyData();
        FaceVerifyResult mVerifyResult = toygerInstance.verifyResult;
        if (null != mVerifyResult) {
            if (!mVerifyResult.destroyed) {
                synchronized (mVerifyResult) {
                    mVerifyResult.destroyed = true;
                }
            }
            toygerInstance.verifyResult = null;
        }
        toygerInstance.ocrCache = null;
        PageTimer.runInBackground(new ReleaseTask(toygerInstance));
        // IdGenerator's counter supplies the upload file ids used in generateOSSContent.
        IdGenerator.INSTANCE.reset();
        RecordService.getInstance().recordEvent(2, "destroyToygerActivity", "timeCost", Long.toString(System.currentTimeMillis() - activityStartTime));
        uiControlHandler.removeCallbacks(null);
        uiControlHandler.removeMessages(0);
    }

    /**
     * Listener attached to tasks that verify immediately. On failed uploads it first removes a
     * failed chameleon upload from the request: it clears chameleonValue and blanks the
     * "chameleon" entry of extraJson, stopping at the first match. It then removes every evidence
     * pair whose file name contains a failed entry's text. The base class handles the rest.
     */
    public NfcVerifyListener getValidateCallback() {
        return new ContentUploadCallback() {
            @Override
            public boolean onContentUploadFailed(VerifyTask verifyTask, List<Pair<Integer, String>> failedIdx) {
                final ChameleonInfo mChameleonInfo = FaceSdk.INSTANCE.chameleon;
                if (null != mChameleonInfo && null != verifyTask) {
                    VerifyParams mValiParams = (VerifyParams) verifyTask.params.get("validateParams");
                    if (null != mValiParams && null != failedIdx) {
                        for (Pair<Integer, String> mV : failedIdx) {
                            if (null != mV) {
                                if (null != mV.second) {
                                    if (mV.second.contains("chameleon")) {
                                        mValiParams.chameleonValue = null;
                                        if (null != mChameleonInfo.extraJson) {
                                            mChameleonInfo.extraJson.put("chameleon", "");
                                        }
                                        // Guarantees a JSON object to serialise, so chameleonExtra
                                        // is at least "{}".
                                        if (null == mChameleonInfo.extraJson) {
                                            mChameleonInfo.extraJson = new JSONObject();
                                        }
                                        mValiParams.chameleonExtra = mChameleonInfo.extraJson.toJSONString();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                VerifyParams mValiParams = (VerifyParams) verifyTask.params.get("validateParams");
                ArrayList<Pair<String, String>> mEvidence = mValiParams.evidence;
                for (Pair<Integer, String> mEvi : failedIdx) {
                    // Matches are collected first and removed afterwards, because removing during
                    // the index loop would shift the list and skip the element after each removal.
                    ArrayList<Pair<String, String>> tmpEvidence = new ArrayList<>();
                    for (int i = 0; i < mEvidence.size(); i++) {
                        Pair<String, String> evi = mEvidence.get(i);
                        if (evi.second.contains(mEvi.second)) {
                            tmpEvidence.add(mEvidence.get(i));
                        }
                    }
                    for (Pair<String, String> mT : tmpEvidence) {
                        mEvidence.remove(mT);
                    }
                }
                mValiParams.evidence = mEvidence;
                return super.onContentUploadFailed(verifyTask, failedIdx);
            }

            // Sends upload errors into the presenter's own error path, so they end the page like
            // any other code.
            @Override
            public void sendErrorCode(String rpcCode, String subCode) {
                FaceScanPresenter.this.sendErrorCode(rpcCode, subCode);
            }
        };

    }

    /**
     * Assembles the verification request from FaceSdk.verifyData, config values and the file names
     * placed in verifyContent by generateOSSContent. It also copies result images and paths into
     * ToygerResponse for the caller. The file ids it looks up follow generateOSSContent's layout:
     * 0 is the best image, 1 the photinus metadata, 2 the photinus color video and 5 the main
     * video. It must run after generateOSSContent, or the names are missing.
     */
    public VerifyParams generateVerifyContent() {
        TraceHelper.trace(-354339754, null);
        final FaceSdk toyger = FaceSdk.INSTANCE;
        final VerifyData mVerifyData = toyger.verifyData;
        String merchId = ToygerConfig.getInstance().getZimId();
        final TGFaceAttr mAttr = mVerifyData.faceAttr;
        String imageContent = "";
        String videoContent = "";
        RecordService.getInstance().recordEvent(2, "startNetVerify", "status", "start net verify");

        // Video is sent only when the SDK captured video and the client config allows it; a
        // missing path is logged as a failed makeVideo.
        if (toyger.needVideo && ToygerConfig.getInstance().isClientOpenVideo()) {
            if (!TextUtils.isEmpty(mVerifyData.videoFilePath)) {
                imageContent = BitmapCropUtil.encodeVideoBase64(mVerifyData.videoFilePath);
                videoContent = verifyContent.findFileName(5);
                RecordService.getInstance().recordEvent(2, "makeVideo", "status", "true");
            } else {
                RecordService.getInstance().recordEvent(4, "makeVideo", "status", "false");
            }
        }

        final OSSConfig mOSSConfig = ToygerConfig.getInstance().getOSSConfig();
        // Server paths take the form "/bucket/name"; without an OSS config only "/" is prefixed,
        // and blank names are left blank instead of becoming "/".
        String prefix = "/";
        if (null != mOSSConfig) {
            prefix = "/" + mOSSConfig.BucketName + "/";
        }
        String bestImageName = verifyContent.findFileName(0);
        String metaInfo = null;
        String colorInfo = null;
        if (toyger.photinusVideo) {
            metaInfo = verifyContent.findFileName(1);
            if (!CoroutineUtils.isBlankString(metaInfo)) {
                metaInfo = prefix + metaInfo;
            }
            colorInfo = verifyContent.findFileName(2);
            if (!CoroutineUtils.isBlankString(colorInfo)) {
                colorInfo = prefix + colorInfo;
            }
        }

        OCRInfo info = mVerifyData.ocrInfo;
        ArrayList<Pair<String, String>> evidence = new ArrayList<>();
        if (null != mOSSConfig) {
            // Each error pair's Integer is a file id in verifyContent, so every entry becomes an
            // evidence pair of its key and "/bucket/" plus that file's name.
            CopyOnWriteArrayList<Pair<String, Integer>> errors = verifyContent.errors;
            if (null != errors && errors.size() > 0) {
                for (Pair<String, Integer> error : errors) {
                    String fileName = "/" + mOSSConfig.BucketName + "/" + verifyContent.findFileName(error.second);
                    evidence.add(new Pair<String, String>(error.first, fileName));
                }
            }
        }
        final VerifyParams verifyParams = new VerifyParams();
        verifyParams.certifyId = verifyParams.zimId = merchId;
        verifyParams.context = ToygerConfig.getInstance().getContext();
        BitmapCropUtil.getPublicKey(ToygerConfig.getInstance().getContext());
        verifyParams.metaInfo = ToygerConfig.getInstance().getMetaInfo();
        verifyParams.sceneId = mVerifyData.sceneId;
        verifyParams.protocolContent = ToygerConfig.getInstance().getClientProtocolContent();
        verifyParams.verifyVideoPath = videoContent;
        verifyParams.videoBase64 = imageContent;
        verifyParams.faceContent = bestImageName;
        verifyParams.photinusMetaFile = metaInfo;
        verifyParams.photinusVideoFile = colorInfo;
        verifyParams.ocrInfo = info;
        verifyParams.certImage = mVerifyData.ocrFrontBitmap;
        verifyParams.content = mVerifyData.extraA;
        verifyParams.contentSign = mVerifyData.extraB;
        verifyParams.tokenKey = mVerifyData.extraC;
        verifyParams.retryCount = faceScanRetryCnt;
        verifyParams.evidence = evidence;
        final ChameleonInfo chameleonInfo = toyger.chameleon;
        if (null != chameleonInfo) {
            verifyParams.chameleonValue = chameleonInfo.value;
            if (null == chameleonInfo.extraJson) {
                chameleonInfo.extraJson = new JSONObject();
            }
            verifyParams.chameleonExtra = chameleonInfo.extraJson.toJSONString();
        }
        FaceInfo mFaceInfo = mVerifyData.faceInfo;
        if (null != mFaceInfo) {
            Rect mRect = mFaceInfo.rect;
            if (null != mRect) {
                verifyParams.faceRect = mRect;
            }
        }
        if (null != mAttr) {
            verifyParams.confidence = mAttr.confidence;
            verifyParams.quality = mAttr.quality;
        }
        ToygerResponse.getInstance().videoFilePath = mVerifyData.videoFilePath;
        ToygerResponse.getInstance().bitmap = mVerifyData.imageBytes;
        ToygerResponse.getInstance().ocrFrontBitmap = mVerifyData.ocrFrontBitmap;
        ToygerResponse.getInstance().ocrBackBitmap = mVerifyData.ocrBackBitmap;
        {
            // Copies the last camera frame so the response keeps its own bitmap after
            // sendResponseAndFinish recycles the frame cache's bitmap.
            final FrameCache cache = FrameCache.INSTANCE;
            byte[] frame = cache.rawData;
            Bitmap decodeFrame = cache.decodeFrame(cache.width, cache.height, cache.rotation, frame);
            Bitmap toResBitmap = null;
            if (null != decodeFrame) {
                toResBitmap = BitmapCropUtil.copyBitmap(decodeFrame);
            }
            ToygerResponse.getInstance().lastBitmap = toResBitmap;
        }
        ToygerResponse.getInstance().faceImageContent = mVerifyData.faceImageContent;
        // Merged into the response's extInfo rather than replacing it, so the cost summary from
        // generateFaceDetectInfos is kept.
        final Map<String, Object> verifyExt = mVerifyData.extInfo;
        if (null != verifyExt) {
            if (null == ToygerResponse.getInstance().extInfo) {
                ToygerResponse.getInstance().extInfo = new HashMap<>();
            }
            ToygerResponse.getInstance().extInfo.putAll(verifyExt);
        }
        return verifyParams;
    }

    /**
     * Builds the VerifyTask for the current capture. When the protocol step is pending, no
     * validate callback is created, since the task is only queued. The "zimValidateCallback" entry
     * ends up holding the task's dispatcher: the real callback is moved into task.listeners, so
     * anything reading that key reaches all listeners through the dispatcher.
     */
    public VerifyTask getVerifyTask(boolean shouldShowProtocol) {
        final VerifyParams verifyParams = generateVerifyContent();
        NfcVerifyListener validateCallback = null;
        if (!shouldShowProtocol) {
            validateCallback = getValidateCallback();
        }

        final HashMap<String, Object> params = new HashMap<>();
        String abc = SgomInfoManager.updateSgomInfo(-1910231429, null);
        if (!TextUtils.isEmpty(abc)) {
            try {
                // Any parse failure, including a null metaInfo, is swallowed, and metaInfo stays
                // as it was without zconfigId.
                JSONObject jsonParam = JSON.parseObject(verifyParams.metaInfo);
                jsonParam.put("zconfigId", abc);
                verifyParams.metaInfo = jsonParam.toJSONString();
            } catch (Exception e) {
            }
        }
        params.put("validateParams", verifyParams);
        params.put("ossErrorRetry", false);
        if (null != validateCallback) {
            params.put("zimValidateCallback", validateCallback);
        }
        final long startTime = System.currentTimeMillis();
        params.put("callback", new VerifyCallback(verifyParams, startTime, params));
        verifyContent.ossOptions = verifyParams;
        // 生成上传任务和底层网络校验任务
        final VerifyTask verifyTask = new VerifyTask();
        verifyTask.contentUpload = verifyContent;
        verifyTask.params = params;
        try {
            if (params.containsKey("zimValidateCallback")) {
                NfcVerifyListener validateCb = (NfcVerifyListener) params.remove("zimValidateCallback");
                verifyTask.listeners.add(validateCb);
            }
        } catch (Throwable throwable) {
            RecordService.getInstance().recordException(throwable);
        }
        params.put("zimValidateCallback", verifyTask.dispatcher);
        verifyTask.beforeRun = new VerifyUploadTask(params);
        return verifyTask;
    }

    /**
     * Chooses the encrypted or plain best image according to config. No image reports Z6004 and a
     * missing OSS config reports Z1025; either case returns without adding any file to
     * verifyContent.
     */
    private void generateUploadContent(OSSConfig ossConfig) {
        FaceSdk toyger = FaceSdk.INSTANCE;
        final VerifyData mVerifyData = toyger.verifyData;
        byte[] byteData = null;
        if (ToygerConfig.getInstance().isNeedEncryption()) {
            byteData = mVerifyData.encryptedImage;
        } else {
            byteData = mVerifyData.imageBytes;
        }
        if (byteData == null) {
            sendErrorCode("Z6004");
            return;
        }
        if (ossConfig == null) {
            RecordService.getInstance().recordEvent(4, "uploadFaceImage", "status", "false", "errMsg", "ossConfig is invalid");
            sendErrorCode("Z1025");
            return;
        }
        generateOSSContent(byteData, ossConfig);
    }

    /**
     * Fills verifyContent with everything to upload. Fixed ids mark files that
     * generateVerifyContent looks up: 0 for the best image (only when OSS use is forced), 5 for
     * the main video, 2 for the photinus color video and 1 for the photinus metadata. Every other
     * file takes the next IdGenerator counter value. Most files also get an error-code entry keyed
     * by the same id, which later becomes evidence. Chameleon frames, when enabled, go to a
     * separate OSS config.
     */
    public void generateOSSContent(final byte[] bestImage, final OSSConfig ossConfig) {
        TraceHelper.trace(-291334075, null);
        final FaceSdk toyger = FaceSdk.INSTANCE;
        final VerifyData mVerifyData = toyger.verifyData;
        if (null != bestImage && ToygerConfig.getInstance().isForceUseOss()) {
            verifyContent.addFile(0,
                    ossConfig.BucketName,
                    ossConfig.FileNamePrefix + "_0" + ".jpeg",
                    bestImage,
                    ossConfig,
                    false);
        }
        List<VerifyFile> verifyfiles = null;
        final FaceVerifyResult mFaceVerifyResult = toyger.verifyResult;
        if (null != mFaceVerifyResult) {
            verifyfiles = mFaceVerifyResult.getImageFiles();
        }
        String verifyMetaJson = "";
        if (null != mFaceVerifyResult && null != mFaceVerifyResult.biometricInfo) {
            ToygerBiometricInfo mBiometricInfo = mFaceVerifyResult.biometricInfo;
            if (null != mBiometricInfo) {
                if (null != mBiometricInfo.extras && mBiometricInfo.extras.containsKey("verifyMetaInfo")) {
                    verifyMetaJson = mFaceVerifyResult.biometricInfo.extras.get("verifyMetaInfo");
                }
            }
        }
        int id = 0;
        if (null != verifyfiles && verifyfiles.size() > 0) {
            for (VerifyFile file : verifyfiles) {
                id = IdGenerator.INSTANCE.counter.incrementAndGet();
                String prefix = "";
                if (file.isEvidence) {
                    prefix = "evidence_";
                }
                // "multipic_" is stripped from the key and evidence files get an "evidence_"
                // prefix, so an evidence file keyed "multipic_front" becomes "evidence_front" in
                // the built name.
                String fileName = BitmapCropUtil.buildFileKey(ossConfig.FileNamePrefix, prefix + file.key.replace("multipic_", ""), "jpeg");

                verifyContent.addFile(id,
                        ossConfig.BucketName,
                        fileName,
                        file.content,
                        ossConfig,
                        false);
                verifyContent.addErrorCode(id, file.key);
                // point the meta info at the uploaded file name instead of the image uuid
                if (!TextUtils.isEmpty(verifyMetaJson) && file.extraInfo != null && file.extraInfo.get("uuid") != null) {
                    // replaceAll treats the uuid as a regular expression and replaces every
                    // occurrence in the meta JSON.
                    verifyMetaJson = verifyMetaJson.replaceAll(file.extraInfo.get("uuid"), verifyContent.findFileName(id));
                }
            }
        }

        // Sent only after all image names have been substituted, so the uploaded JSON refers to
        // the uploaded file names.
        if (!TextUtils.isEmpty(verifyMetaJson)) {
            id = IdGenerator.INSTANCE.counter.incrementAndGet();
            verifyContent.addFile(id,
                    ossConfig.BucketName,
                    BitmapCropUtil.buildFileKey(ossConfig.FileNamePrefix, "verifyMetaInfo", "json"),
                    verifyMetaJson.getBytes(),
                    ossConfig,
                    false);
            verifyContent.addErrorCode(id, "verifyMetaInfo");
        }

        final String videoFileId = mVerifyData.videoFilePath;
        if (!TextUtils.isEmpty(videoFileId)) {
            byte[] fileContent = BitmapCropUtil.readFileBytes(videoFileId);

            // Three or more bytes are needed before the header check; a file starting with the ZIP
            // signature "PK" is uploaded as zip, anything else as mp4.
            if (null != fileContent && fileContent.length > 2) {
                String type = "mp4";
                if (fileContent[0] == 'P' && fileContent[1] == 'K') {
                    type = "zip";
                }

                verifyContent.addFile(5,
                        ossConfig.BucketName,
                        BitmapCropUtil.buildFileKey(ossConfig.FileNamePrefix, "verifyvideo", type),
                        fileContent,
                        ossConfig,
                        true);
            } else {
                RecordService.getInstance().recordEvent(4, "uploadFaceVideo", "status", "false", "errMsg", "evidence is invalid");
            }
        }

        List<VerifyFile> videofiles = null;
        if (null != FaceSdk.INSTANCE.verifyResult) {
            videofiles = FaceSdk.INSTANCE.verifyResult.videoFiles;
        }
        if (null != videofiles) {
            for (VerifyFile file : videofiles) {
                // The main video was already added above as id 5, so here only its error key is
                // recorded, preferring altKey when present.
                if (TextUtils.equals(videoFileId, file.fileId)) {
                    if (!TextUtils.isEmpty(file.altKey)) {
                        verifyContent.addErrorCode(5, file.altKey);
                    } else {
                        verifyContent.addErrorCode(5, file.key);
                    }
                } else {
                    if (file.isVideo) {
                        byte[] fileContent = BitmapCropUtil.readFileBytes(file.fileId);

                        if (null != fileContent && fileContent.length > 2) {
                            String type = "mp4";
                            if (fileContent[0] == 'P' && fileContent[1] == 'K') {
                                type = "zip";
                            }
                            id = IdGenerator.INSTANCE.counter.incrementAndGet();
                            // Takes a counter value first and then overrides it, so the photinus
                            // video always lands on id 2, where generateVerifyContent expects it,
                            // and is named "colorvideo".
                            if ("photinusVideoFileId".equals(file.key)) {
                                id = 2;
                            }
                            verifyContent.addFile(id,
                                    ossConfig.BucketName,
                                    BitmapCropUtil.buildFileKey(ossConfig.FileNamePrefix, file.key.replace("multipic_", "").replace("photinusVideoFileId", "colorvideo"), type),
                                    fileContent,
                                    ossConfig,
                                    false);
                            verifyContent.addErrorCode(id, file.key);
                        }
                    } else {
                        // A non-video entry that is not the main video is only logged, never
                        // uploaded.
                        RecordService.getInstance().recordEvent(4, "uploadFaceVideo", "status", "false", "errMsg", file.key + " is invalid");
                    }
                }
            }
        }
        List<VerifyFile> verifyMetafiles = null;
        if (null != FaceSdk.INSTANCE.verifyResult) {
            verifyMetafiles = FaceSdk.INSTANCE.verifyResult.getMetaFiles();
        }
        if (null != verifyMetafiles) {
            for (VerifyFile file : verifyMetafiles) {
                byte[] fileContent = BitmapCropUtil.readFileBytes(file.fileId);
                if (null != fileContent && fileContent.length > 2) {
                    id = IdGenerator.INSTANCE.counter.incrementAndGet();
                    // The photinus metadata always lands on id 1 and is named "colorinfo"; other
                    // meta files keep counter ids and are named by their key.
                    if ("photinusMetadataFileId".equals(file.key)) {
                        id = 1;
                    }
                    verifyContent.addFile(id,
                            ossConfig.BucketName,
                            BitmapCropUtil.buildFileKey(ossConfig.FileNamePrefix, file.key.replace("photinusMetadataFileId", "colorinfo"), "json"),
                            fileContent,
                            ossConfig,
                            false);
                    verifyContent.addErrorCode(id, file.key);
                }
            }
        }

        if (ToygerConfig.getInstance().isChameleonFrameEnable()) {
            final OSSConfig dtfOSSConfig = ToygerConfig.getInstance().getDtOssConfig();
            if (null != dtfOSSConfig) {
                generateChameleonOSSContent(dtfOSSConfig);
            } else {
                RecordService.getInstance().recordEvent(4, "Chameleon", "errMsg", "ossConfig is null");
            }
        }
    }

    /**
     * frames and names are parallel lists read by index i: a null frame is skipped but still uses
     * up its index, so frame i always pairs with name i. Names are used as given rather than
     * passed through buildFileKey, and no error code is recorded for these files.
     */
    public void generateChameleonOSSContent(OSSConfig ossConfig) {
        final ChameleonInfo mChameleon = FaceSdk.INSTANCE.chameleon;
        if (null != mChameleon) {
            List<byte[]> frames = mChameleon.frames;
            for (int i = 0; i < frames.size(); i++) {
                final byte[] frame = frames.get(i);
                if (null != frame && null != ossConfig) {
                    int id = IdGenerator.INSTANCE.counter.incrementAndGet();
                    verifyContent.addFile(id,
                            ossConfig.BucketName,
                            mChameleon.names.get(i),
                            frame,
                            ossConfig,
                            false);
                }
            }
        }
    }

    /**
     * Close flow for the close button and back key. It tells the native service (state 109) and
     * asks for confirmation: OK reports Z1008, and cancel clears actionEndTime so timing
     * continues. Only when the box is actually shown does it log the exit attempt and reset the
     * frame cache and native service; if another box is already up, nothing more happens.
     */
    public IDTFragment.ICloseCallBack getCloseCallBack() {
        return new IDTFragment.ICloseCallBack() {
            @Override
            public void onClose() {
                final FaceSdk sdk = FaceSdk.INSTANCE;
                if (null != sdk.faceService) {
                    sdk.faceService.updateNativeState(109, "");
                }
                MemoryService.getInstance().trigger("Z1008");
                if (showMessageBox(LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_title_exit_tip, "dialogExitTitle"),
                        LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_message_exit_tip, "dialogExitMsg"),
                        LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_btn_ok_tip, "dialogExitConfirm"),
                        LanguageManager.getFaceString(mActivity, R.string.dtf_message_box_btn_cancel_tip, "dialogExitCancel"),
                        "Z1008", new IDTUICallBack.MessageBoxCallBack() {
                            @Override
                            public void onOK() {
                                RecordService.getInstance().recordEvent(2, "userBack", "type", "pressCloseButton");
                                sendErrorCode("Z1008");

                            }

                            @Override
                            public void onCancel() {
                                // Clears the end mark set by onBackPressed, so a later summary
                                // measures up to the real end.
                                actionEndTime = 0L;
                            }
                        }
                )) {
                    RecordService.getInstance().recordEvent(
                            2,
                            "faceScanFailed",
                            "errType",
                            "back",
                            "msg",
                            FrameCache.INSTANCE.getStatusMessage()
                    );
                    FrameCache.INSTANCE.reset();
                    if (null != sdk.faceService) {
                        try {
                            sdk.faceService.reset();
                        } catch (Exception ignore) {
                        }
                    }
                }
            }

            @Override
            public void onBack() {

            }
        };
    }

    /**
     * Entry point once the fragment view exists. A null fragment returns before anything is
     * installed. The close and DT callbacks are set before initToyger so the user can close, and
     * region updates can arrive, as soon as scanning starts.
     */
    @Override
    public void onViewAttach(IDTFragment ctrl, Activity act) {
        this.mBizFragment = ctrl;
        if (null == mBizFragment) {
            return;
        }
        this.mActivity = act;
        closeCallBack = getCloseCallBack();
        mBizFragment.setCloseCallBack(closeCallBack);
        mBizFragment.setDTCallBack(new IDTFragment.IDTCallBack() {
            @Override
            public void onFaceRegionChange(final Map<String, Object> mapData) {
                try {
                    final JSONObject eleObj = new JSONObject();
                    final JSONObject eleThing = new JSONObject();
                    if (mapData.containsKey("faceRegion")) {
                        eleThing.put("faceRegion", JSON.parseArray((String) mapData.get("faceRegion")));
                        String name = "";
                        if (currentDetectAction == 0) {
                            name = "NoLiveness";
                        } else if (currentDetectAction == 1) {
                            name = "zfaceBlinkLiveness";
                        } else if (currentDetectAction == 2) {
                            name = "LeftYawLiveness";
                        } else if (currentDetectAction == 3) {
                            name = "RightYawLiveness";
                        } else if (currentDetectAction == 5) {
                            name = "LipMovementLiveness";
                        } else if (currentDetectAction == 6) {
                            name = "PhotinusLiveness";
                        } else if (currentDetectAction == 7) {
                            name = "NearFarLiveness";
                        } else if (currentDetectAction == 8) {
                            name = "EquipmentLiveness";
                        }
                        eleObj.put(name, eleThing);
                    }
                    if (mapData.containsKey("eleRegion")) {
                        JSONObject elemJson = JSON.parseObject((String) mapData.get("eleRegion"));
                        if (null == elemJson) {
                            // An eleRegion that parses to null aborts the whole update, including
                            // any faceRegion built above.
                            return;
                        }
                        algoParams.put("faceArea", elemJson);
                        final FaceSdk sdk = FaceSdk.INSTANCE;
                        if (null != algoParams) {
                            RecordService.getInstance().recordEvent(2, "toygerConfigUpdate",
                                    "msg", JSON.toJSONString(algoParams));
                            sdk.toygerParams.putAll(algoParams);
                            // Cleared once the fragment has supplied an explicit face area.
                            sdk.elemUi = false;
                        }
                        eleObj.put("EquipmentLiveness", eleThing);
                    }
                    final String region = eleObj.toJSONString();
                    final ToygerFaceService faceService = FaceSdk.INSTANCE.faceService;
                    if (null != faceService) {
                        try {
                            faceService.updateNativeState(102, region);
                        } catch (Exception ignore) {
                        }
                    }
                    RecordService.getInstance().recordEvent(2, "updateFaceCaptureRegion",
                            "msg", eleObj.toJSONString());
                } catch (Throwable throwable) {
                    RecordService.getInstance().recordEvent(3, "updateFaceCaptureRegionError",
                            "errMsg", RecordService.getStackTraceString(throwable));
                }
            }

            @Override
            public void onElderAudioSwitch(boolean audioSwitch) {
                isAudioOpen = audioSwitch;
            }
        });
        mBizFragment.onUILoadSuccess();
        initToyger();
    }

    /**
     * Final exit. The fallback lastBitmap must be decoded from FrameCache before the cache's raw
     * data and bitmap are released below, or there would be no frame to decode. Recycling errors
     * are ignored so that the result is still reported and the activity finished.
     */
    private void sendResponseAndFinish(String resultCode, String resultMsg) {
        if (null == ToygerResponse.getInstance().lastBitmap) {
            Bitmap toResBitmap = null;
            {
                final FrameCache cache = FrameCache.INSTANCE;
                byte[] data = cache.rawData;
                Bitmap decodeFrame = cache.decodeFrame(cache.width, cache.height, cache.rotation, data);
                if (null != decodeFrame) {
                    toResBitmap = BitmapCropUtil.copyBitmap(decodeFrame);
                }
            }
            ToygerResponse.getInstance().lastBitmap = toResBitmap;
        }
        {
            final FrameCache cache = FrameCache.INSTANCE;
            cache.rawData = null;
            try {
                if (null != cache.cachedBitmap) {
                    if (!cache.cachedBitmap.isRecycled()) {
                        cache.cachedBitmap.recycle();
                    }
                    cache.cachedBitmap = null;
                }
            } catch (Throwable ignore) {
            }
        }
        RecordService.getInstance().recordEvent(2, "ToygerActivityClose",
                "errCode", resultCode);
        FaceSdk.reportResult(resultCode, resultMsg);
        mActivity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Always returns true, so the host never performs its default back action. The fragment may
     * consume the key first, and an open message box swallows it; otherwise the close flow runs,
     * with its callback created on demand if onViewAttach has not set one.
     */
    @Override
    public boolean onBackPressed() {
        actionEndTime = System.currentTimeMillis();
        if (mBizFragment.onBackPressed()) {
            return true;
        }
        if (mBizFragment.hasShowMessageBox()) {
            return true;
        }
        if (null == closeCallBack) {
            closeCallBack = getCloseCallBack();
        }
        closeCallBack.onClose();
        return true;
    }

    /**
     * Paints the full-screen view with the current photinus color and mirrors it to the fragment.
     */
    public void onChangePhotinusColor(int color) {
        if (null != mPhotinusView) {
            mPhotinusView.setBackgroundColor(color);
        }
        mBizFragment.onPhotinusColorUpdate(color);
    }

    /**
     * Same pattern as initCameraView: the color view is created once and full-size, and the result
     * is false only when the fragment has no photinus container.
     */
    public boolean initPhotinusView() {
        if (null != mPhotinusView) {
            return true;
        }
        mPhotinusContianer = mBizFragment.getPhotinusContainer();
        if (null == mPhotinusContianer) {
            return false;
        }
        mPhotinusContianer.setVisibility(View.VISIBLE);
        mPhotinusView = new View(mActivity, null);
        mPhotinusContianer.addView(mPhotinusView, new FrameLayout.LayoutParams(-1, -1));
        return true;
    }

}
