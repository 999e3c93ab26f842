/*
 * A single shared instance sits between the camera and the face service. The camera calls
 * onPreviewFrame for every frame, and the face service calls onComplete once it has a face.
 * workState gates the flow: frames are processed only in FACE_CAPTURING, and onComplete moves the
 * state on, so any later result is ignored. Every processed frame is stored in FrameCache, and
 * while needVideo is set, up to frameLimit frames are also kept in videoFrames. The outcome lands
 * in verifyData and verifyResult, the page is told through uiHandler, and reportResult ends the
 * flow with RET.
 */
package facesdk;

import android.graphics.Rect;
import android.os.Handler;
import android.util.Base64;
import app.face.camera.CameraCallback;
import app.face.camera.CameraController;
import com.alibaba.fastjson.JSON;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.camera.CameraData;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.model.Blob;
import com.veldavan.face.network.model.BlobElem;
import com.veldavan.face.network.model.FaceInfo;
import com.veldavan.face.network.model.Meta;
import com.veldavan.face.photinus.PhotinusHelper;
import com.veldavan.toyger.base.ToygerBiometricInfo;
import com.veldavan.toyger.base.algorithm.TGFaceAttr;
import com.veldavan.toyger.base.face.ToygerFaceCallback;
import com.veldavan.toyger.base.face.ToygerFaceService;
import faceverify.ChameleonInfo;
import faceverify.FaceVerifyResult;
import faceverify.VerifyData;
import faceverify.VerifyRequestBody;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The face capture between the camera and the algorithm. Camera frames come in through
 * {@link #onPreviewFrame}; while capturing, each goes to the face service, and the frame in which
 * it finds a face becomes the verification data: the best image and the verify request content.
 * The page (FaceScanPresenter) hears through uiHandler: 913 face captured, 902 capture complete.
 */
public final class FaceSdk implements CameraCallback, ToygerFaceCallback {
    public static final FaceSdk INSTANCE = new FaceSdk();
    static final int MSG_FACE_CAPTURED = 913;
    static final int MSG_FACE_COMPLETE = 902;
    static final int MSG_CAMERA_SIZE = 901;
    static final int MSG_ERROR = 903;

    /**
     * Volatile so that a state change made by one callback is visible to the frame callback when
     * it runs on another thread.
     */
    public volatile WorkState workState = WorkState.INIT;
    public ToygerFaceService faceService;
    public CameraController cameraInterface;
    public Handler uiHandler;
    /**
     * Held while a frame is inside onPreviewFrame; a frame that arrives in the meantime is
     * dropped, not queued.
     */
    public AtomicBoolean busy = new AtomicBoolean(false);
    public boolean locked;
    public boolean isClosed;
    public boolean isDestroyed;
    public boolean elemUi;
    public boolean needVideo;
    public boolean photinusVideo;
    public boolean photinusEnabled;
    public boolean videoRecording;
    public int retryCnt;
    /**
     * Counts the frames added to videoFrames and stops at frameLimit; with frameLimit 0, no frame
     * is kept.
     */
    public int frameCount;
    public int frameLimit;
    /**
     * Both lists hold references to the frame arrays as they were passed in; ReleaseTask empties
     * both.
     */
    public CopyOnWriteArrayList<byte[]> frames = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<byte[]> videoFrames = new CopyOnWriteArrayList<>();
    public final Map<String, Object> toygerParams = new HashMap<>();
    public VerifyData verifyData = new VerifyData();
    public FaceVerifyResult verifyResult;
    public ChameleonInfo chameleon;
    public PhotinusHelper photinusHelper;
    public Object ocrCache;

    /**
     * A null list is skipped, so a list that was never set causes no error.
     */
    public static void clearFrames(List<byte[]> list) {
        if (list != null) {
            list.clear();
        }
    }

    /** Ends the verification: the caller of the library hears the code. */
    public static void reportResult(String code, String message) {
        // RET is set before the result goes out, so any frame or face callback that arrives
        // afterwards is ignored.
        INSTANCE.workState = WorkState.RET;
        ToygerConfig.getInstance().sendResult(code, message);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onError(Throwable error) {
        RecordService.getInstance().recordException(error);
        // A camera failure is logged, then reaches the page as MSG_ERROR with the code string as
        // its payload.
        send(MSG_ERROR, "Z1020");
    }

    @Override
    public void onSurfaceChanged(double width, double height) {
        Handler handler = uiHandler;
        if (handler != null) {
            // The doubles are truncated into the message's two int arguments; for example, 1280.7
            // becomes 1280.
            handler.obtainMessage(MSG_CAMERA_SIZE, (int) width, (int) height).sendToTarget();
        }
    }

    @Override
    public void onPreviewFrame(CameraData frame) {
        ToygerFaceService service = faceService;
        // The frame is dropped unless all of these hold: there is a frame, there is a service, the
        // state is capturing, and busy flips from false to true. The compareAndSet comes last, so
        // busy is taken only for a frame that will be processed.
        if (frame == null || service == null || workState != WorkState.FACE_CAPTURING || !busy.compareAndSet(false, true)) {
            return;
        }
        try {
            // The frame is cached with faceFound false before processing, so the cache always
            // holds the latest frame handed to the algorithm.
            FrameCache.INSTANCE.put(frame.data, frame.width, frame.height, frame.rotation, false);
            // For example, with frameLimit 30, frames 1 to 30 are kept and later frames are only
            // processed.
            if (needVideo && frameLimit > frameCount) {
                videoFrames.add(frame.data);
                frameCount++;
            }
            service.processImage(frame.data, frame.width, frame.height, frame.rotation);
        } finally {
            // Cleared in finally, so an exception from the face service cannot leave busy set and
            // block every later frame.
            busy.set(false);
        }
    }

    /** The algorithm found a face: keep its best image and build the verify request. */
    @Override
    public void onComplete(ToygerBiometricInfo info, TGFaceAttr attr, byte[] bestImage, Rect faceRect) {
        // Only the first result of a capture is used; the state change below makes any repeated
        // call return here.
        if (workState != WorkState.FACE_CAPTURING) {
            return;
        }
        workState = WorkState.FACE_COMPLETED;
        // Puts the cached frame again with faceFound true. The image data stays the same, but both
        // counters rise, so the log counts one more frame as well as a face.
        FrameCache.INSTANCE.put(FrameCache.INSTANCE.rawData, FrameCache.INSTANCE.width, FrameCache.INSTANCE.height, FrameCache.INSTANCE.rotation, true);
        // Base64 without line breaks; the same string goes into the request blob and into
        // verifyData.
        String image = Base64.encodeToString(bestImage, Base64.NO_WRAP);
        FaceInfo faceInfo = new FaceInfo();
        faceInfo.rect = faceRect;
        faceInfo.confidence = attr.confidence;
        faceInfo.feaVersion = "1.0";
        BlobElem elem = new BlobElem();
        elem.type = "face";
        elem.subType = "Pano";
        elem.version = "1.0";
        elem.content = image;
        elem.faceInfos = Collections.singletonList(faceInfo);
        // The request body holds one face element with the image and the face box, plus meta with
        // the quality score and an empty collectInfo map that VerifyMetaHelper's methods can fill.
        VerifyRequestBody body = new VerifyRequestBody();
        body.blob = new Blob();
        body.blob.blobVersion = "1.0";
        body.blob.blobElem = new BlobElem[]{elem};
        body.meta = new Meta();
        body.meta.type = "zface";
        body.meta.serialize = 1;
        body.meta.score = new HashMap<>();
        body.meta.score.put("quality", attr.quality);
        body.meta.collectInfo = new HashMap<>();

        VerifyData data = verifyData;
        data.imageBytes = bestImage;
        data.faceImageContent = image;
        data.faceAttr = attr;
        data.faceInfo = faceInfo;
        // extraA is the JSON of the body, encoded in the platform default charset; extraB starts
        // empty.
        data.extraA = JSON.toJSONString(body).getBytes();
        data.extraB = new byte[0];
        verifyResult = new FaceVerifyResult(info);
        RecordService.getInstance().recordEvent(2, "faceCaptured", "quality", String.valueOf(attr.quality));
        send(MSG_FACE_CAPTURED, null);
        send(MSG_FACE_COMPLETE, null);
    }

    /**
     * Without a handler, the message is dropped silently.
     */
    private void send(int what, Object obj) {
        Handler handler = uiHandler;
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }
}
