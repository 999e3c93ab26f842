/*
 * A plain mutable holder with public, non-final fields and no checks. One capture's identifiers,
 * uploaded object names and checksums, the algorithm's signed content, and the face measurements
 * are set field by field. VerifyUploadTask then builds the request from them and stores the
 * finished body in uploadData.
 */
package app.config;

import android.content.Context;
import android.graphics.Rect;
import android.util.Pair;
import com.veldavan.face.config.ProtocolContent;
import com.veldavan.face.network.model.OCRInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Everything the verify request of one face capture needs, gathered by FaceScanPresenter and
 * turned into the request body (uploadData) by VerifyUploadTask.
 */
public final class VerifyParams {
    /**
     * Nothing here sets or validates a field, so any of them, including context, may still be null
     * or empty when the request is built; readers must handle that.
     */
    public Context context;
    public String certifyId;
    public String zimId;
    public String metaInfo;
    public String sceneId;
    public ProtocolContent protocolContent;
    /** OSS object names: the best image, the main video, the photinus metadata and video. */
    public String faceContent;
    public String verifyVideoPath;
    public String verifyVideoMd5;
    public String videoFileName;
    public String videoFileMd5;
    public String photinusMetaFile;
    public String photinusVideoFile;
    /** The video itself, base64, when it is sent inline. */
    public String videoBase64;
    public OCRInfo ocrInfo;
    public byte[] certImage;
    /** The request content the algorithm built, its signature, and the device token's key. */
    public byte[] content;
    public byte[] contentSign;
    public String tokenKey;
    public int retryCount;
    /** (error code, object name) of files whose upload failed. */
    public ArrayList<Pair<String, String>> evidence;
    public String chameleonValue;
    public String chameleonExtra;
    public Rect faceRect;
    /**
     * Scores as plain floats; no range is enforced here.
     */
    public float confidence;
    public float quality;
    /**
     * Each element holds the bytes of one frame; the list may be null.
     */
    public List<byte[]> frames;
    public String runtimeHash;
    public List<String> voiceAudioFileIds;
    public List<String> screenVideoFileIds;
    /** The request body as sent, set by VerifyUploadTask. */
    public String uploadData;
}
