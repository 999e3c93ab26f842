/*
 * Keeps the state of the one face verification in progress in a process-wide instance that every
 * screen of the flow shares. start wipes the previous run's server data and stores the caller's
 * options and callback. Later stages fill in the protocol, OSS and wish configs, bucket, flow code
 * and server messages through setters, and read switches derived from the client config's
 * clientExtParams. sendResult, called directly or through gotoNextFlow, logs the outcome and hands
 * the mapped code to the callback at most once.
 */
package com.veldavan.face;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.api.ZIMCallback;
import com.veldavan.face.api.ZIMResponse;
import com.veldavan.face.config.AndroidClientConfig;
import com.veldavan.face.config.AndroidDocConfig;
import com.veldavan.face.config.OSSConfig;
import com.veldavan.face.config.Protocol;
import com.veldavan.face.config.ProtocolContent;
import com.veldavan.face.config.WishConfig;
import com.veldavan.face.log.RecordService;
import java.util.HashMap;
import java.util.Map;

/**
 * The settings of the verification in progress, held for the whole flow: the certify id (zimId),
 * the protocol and OSS config from the server's init, the caller's options, and the callback that
 * receives the result. {@link #start} begins a verification, {@link #sendResult} ends it.
 */
public class ToygerConfig {
    /**
     * Created eagerly with the class. A second start replaces the first run's callback, so only
     * one verification can be tracked at a time.
     */
    private static final ToygerConfig INSTANCE = new ToygerConfig();

    private Context context;
    private String zimId;
    private String metaInfo;
    private boolean useMsgBox = true;
    private Map<String, String> extParams = new HashMap<>();
    private ZIMCallback callback;
    private Protocol protocol;
    private WishConfig wishConfig;
    private OSSConfig ossConfig;
    private OSSConfig dtOssConfig;
    private String finalBucket;
    private String customerLan;
    private String rareName;
    private String rareIdNumber;
    private String flowCode;
    private boolean chameleonFrameEnable;
    private boolean needEncryption;
    /** Sub code to server message, as reported by the server's answers. */
    private final Map<String, String> codeMessages = new HashMap<>();

    public static ToygerConfig getInstance() {
        return INSTANCE;
    }

    /** Resets the state for a new verification of certifyId that answers through callback. */
    public void start(Context context, String zimId, String metaInfo, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        // The application context is kept so the long-lived singleton does not hold on to the
        // calling activity; isLand reads the orientation from it.
        this.context = context.getApplicationContext();
        this.zimId = zimId;
        this.metaInfo = metaInfo;
        this.useMsgBox = useMsgBox;
        // A null map becomes an empty one, so isClientOpenVideo can look up keys without a null
        // check.
        this.extParams = extParams != null ? extParams : new HashMap<>();
        this.callback = callback;
        // Only the values the server supplies are cleared here. dtOssConfig, customerLan, the rare
        // name and id, chameleonFrameEnable and needEncryption keep whatever an earlier run set.
        protocol = null;
        wishConfig = null;
        ossConfig = null;
        finalBucket = null;
        flowCode = null;
        codeMessages.clear();
    }

    /** Answers the caller once: code 1000 for a pass, else the failure with the library's code. */
    public void sendResult(String code, String message) {
        // The callback is taken and cleared before answering. A second sendResult, even one made
        // from inside the callback, therefore finds null and only logs.
        ZIMCallback answer = callback;
        callback = null;
        RecordService.getInstance().recordEvent(2, "verifyResult", "code", code, "msg", message, "flow", flowCode);
        if (answer != null) {
            String subMessage = codeMessages.get(code);
            // The caller's message takes priority over the server's text. For code "Z1008": the
            // message "timeout" gives "Z1008 timeout"; an empty message with a stored server text
            // gives "Z1008 " followed by that text; with neither, the reason is just "Z1008".
            // codeOf then maps "Z1008" to 1003.
            String reason = TextUtils.isEmpty(message) ? (subMessage != null ? code + " " + subMessage : code) : code + " " + message;
            answer.response(new ZIMResponse(ZIMResponse.codeOf(code), reason));
        }
    }

    public Context getContext() {
        return context;
    }

    public String getZimId() {
        return zimId;
    }

    public String getMetaInfo() {
        return metaInfo;
    }

    public boolean isUseMsgBox() {
        return useMsgBox;
    }

    public void setAndroidClientProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    public ProtocolContent getClientProtocolContent() {
        // Null until setAndroidClientProtocol receives a parsed protocol. Until then, every getter
        // and switch derived from it falls back to null, false or its default.
        return protocol != null ? protocol.protocolContent : null;
    }

    public AndroidClientConfig getAndroidClientConfig() {
        ProtocolContent content = getClientProtocolContent();
        return content != null ? content.androidClientConfig : null;
    }

    public AndroidDocConfig getDocConfig() {
        ProtocolContent content = getClientProtocolContent();
        return content != null ? content.docConfig : null;
    }

    public WishConfig getWishConfig() {
        return wishConfig;
    }

    public void setWishConfig(WishConfig wishConfig) {
        this.wishConfig = wishConfig;
    }

    public void setAliyunOssConfig(OSSConfig config) {
        this.ossConfig = config;
    }

    public OSSConfig getOSSConfig() {
        return ossConfig;
    }

    /** The OSS config of the chameleon frames; the main config unless the server gave another. */
    public OSSConfig getDtOssConfig() {
        return dtOssConfig != null ? dtOssConfig : ossConfig;
    }

    public String getMainBucketName() {
        return ossConfig != null ? ossConfig.BucketName : null;
    }

    public String getFinalBucket() {
        return finalBucket;
    }

    public void setFinalBucket(String bucket) {
        this.finalBucket = bucket;
    }

    public String getCustomerLan() {
        return customerLan;
    }

    public void setCustomerLan(String language) {
        this.customerLan = language;
    }

    public String getRareName() {
        return rareName;
    }

    public void setRareName(String name) {
        this.rareName = name;
    }

    public String getRareIdNumber() {
        return rareIdNumber;
    }

    public void setRareIdNumber(String number) {
        this.rareIdNumber = number;
    }

    /** Names the stage the flow is in ("guide", "faceLiveness" ...), reported with the result. */
    public void setFlowCode(String code) {
        this.flowCode = code;
    }

    public boolean isChameleonFrameEnable() {
        return chameleonFrameEnable;
    }

    public void setChameleonFrameEnable(boolean enable) {
        this.chameleonFrameEnable = enable;
    }

    public void addCodeMessage(String code, String message) {
        if (code != null) {
            // Null codes are ignored; a repeated code keeps the latest message.
            codeMessages.put(code, message);
        }
    }

    public boolean isLand() {
        // False before start, because context is still null.
        return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** The caller asked for a video of the scan. */
    public boolean isClientOpenVideo() {
        // Only the exact lowercase string "true" turns this on; "TRUE", "1" or a missing key all
        // read as off.
        return "true".equals(extParams.get("ext_params_key_use_video"));
    }

    public boolean isServerOpenVideo() {
        AndroidClientConfig config = getAndroidClientConfig();
        // A missing key yields null, which Boolean.TRUE.equals treats as false.
        return config != null && config.clientExtParams != null && Boolean.TRUE.equals(config.clientExtParams.getBoolean("VIDEO"));
    }

    public boolean needVideoEvidence() {
        // Video evidence needs both the caller's option and the server's VIDEO switch.
        return isClientOpenVideo() && isServerOpenVideo();
    }

    public void initNeedEncryption() {
        AndroidClientConfig config = getAndroidClientConfig();
        // Computed once. Call this after setAndroidClientProtocol, or it stays false; a later
        // protocol change is not seen until this runs again.
        needEncryption = config != null && config.clientExtParams != null && Boolean.TRUE.equals(config.clientExtParams.getBoolean("ENCRYPTION"));
    }

    public boolean isNeedEncryption() {
        return needEncryption;
    }

    /** Files go through OSS when the server's OSS config asks for it. */
    public boolean isForceUseOss() {
        // All three must hold: a config exists, its useOSSAsPossible flag is set, and OssEndPoint
        // is not empty.
        return ossConfig != null && ossConfig.useOSSAsPossible && !TextUtils.isEmpty(ossConfig.OssEndPoint);
    }

    public boolean isElemUI() {
        AndroidClientConfig config = getAndroidClientConfig();
        return config != null && config.clientExtParams != null && Boolean.TRUE.equals(config.clientExtParams.getBoolean("ELEM_UI"));
    }

    /** Frames kept for the video evidence (client config CAPTURE_FRAME_LIMIT, 30 by default). */
    public int getCaptureFrameLimit() {
        AndroidClientConfig config = getAndroidClientConfig();
        Integer limit = config != null && config.clientExtParams != null ? config.clientExtParams.getInteger("CAPTURE_FRAME_LIMIT") : null;
        // For example, CAPTURE_FRAME_LIMIT 45 gives 45; with the key absent or no protocol yet,
        // the result is 30.
        return limit != null ? limit : 30;
    }

    /** The app customises no texts of the library's pages. */
    public IDTUIListener getUiCustomListener() {
        return null;
    }

    /** The face part is done and another flow follows: the caller hears the pending code. */
    public void gotoNextFlow(Activity activity, String code, String message, Map<String, Object> extras) {
        RecordService.getInstance().recordEvent(2, "gotoNextFlow", "code", code, "extras", String.valueOf(extras));
        // The activity is not used and the extras reach only the log, so the caller sees this like
        // any other result.
        sendResult(code, message);
    }
}
