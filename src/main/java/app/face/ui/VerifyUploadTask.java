/*
 * Runs as a Runnable that builds the verification upload payload from the VerifyParams stored
 * under "validateParams" in the shared map. When ToygerConfig forces OSS, it assembles a face blob
 * and meta from the params, wraps them with a behavior log and token in a ValidateContent, and
 * stores the JSON only in verifyParams.uploadData. Otherwise it takes the already serialized
 * request content, adds to its meta, and adds a behavior log whose MD5 goes to HandlerThreadPool.
 * It then wraps the result with zimId and extern parameters and stores it in both uploadData and
 * the map under "data". Both paths can rewrite the main bucket name to the final bucket inside the
 * JSON.
 */
package app.face.ui;

import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.config.AndroidClientConfig;
import com.veldavan.face.config.ProtocolContent;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.model.BisBehavCommon;
import com.veldavan.face.network.model.BisBehavLog;
import com.veldavan.face.network.model.BisBehavToken;
import com.veldavan.face.network.model.BisClientInfo;
import com.veldavan.face.network.model.Blob;
import com.veldavan.face.network.model.BlobElem;
import com.veldavan.face.network.model.FaceInfo;
import com.veldavan.face.network.model.Meta;
import com.veldavan.face.network.model.RuntimeInfo;
import com.veldavan.face.network.model.ValidateContent;
import com.veldavan.face.network.model.ValidateData;
import com.veldavan.toyger.base.HandlerThreadPool;

import faceverify.VerifyMetaHelper;
import faceverify.VerifyRequestBody;
import dtf.lang.BitmapCropUtil;
import app.config.VerifyParams;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class VerifyUploadTask implements Runnable {
    /**
     * Shared with the caller and must hold a VerifyParams under "validateParams". If it is
     * missing, run fails with a NullPointerException; another type gives a ClassCastException. The
     * non-OSS path adds the finished payload under "data".
     */
    public final HashMap values;

    public VerifyUploadTask(HashMap map) {
        this.values = map;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String requestContent;
        String localMD5;
        Meta requestMeta;
        // The OSS path below builds the content itself and returns early, so this path writes
        // nothing to values.
        if (ToygerConfig.getInstance().isForceUseOss()) {
            VerifyParams verifyParams = (VerifyParams) this.values.get("validateParams");
            String faceContent = verifyParams.faceContent;
            List<String> voiceAudioFileIds = verifyParams.voiceAudioFileIds;
            List<String> screenVideoFileIds = verifyParams.screenVideoFileIds;
            FaceInfo faceInfo = new FaceInfo();
            ArrayList faceInfos = new ArrayList();
            faceInfo.confidence = verifyParams.confidence;
            // A null face rect leaves faceInfo.rect at its default instead of overwriting it.
            Rect rect = verifyParams.faceRect;
            if (rect != null) {
                faceInfo.rect = rect;
            }
            faceInfo.feaVersion = "1.0";
            BlobElem blobElem = new BlobElem();
            blobElem.subType = "Pano";
            blobElem.idx = 0;
            blobElem.version = "1.0";
            blobElem.type = "face";
            faceInfos.add(faceInfo);
            blobElem.faceInfos = faceInfos;
            blobElem.content = faceContent;
            Blob blob = new Blob();
            blob.blobVersion = "";
            // Exactly one blob element, at index 0, carrying a single face info and the face
            // content.
            blob.blobElem = new BlobElem[]{blobElem};
            Meta meta = new Meta();
            meta.serialize = 1;
            meta.type = "zface";
            HashMap<String, Object> hashMap = new HashMap<>();
            meta.score = hashMap;
            hashMap.put("quality", verifyParams.quality);
            meta.collectInfo = new HashMap();
            VerifyMetaHelper.addMetaExtras(meta, verifyParams);
            // A null id list adds no key at all, while an empty list is still put.
            if (voiceAudioFileIds != null) {
                meta.collectInfo.put("voiceAudioFileIds", voiceAudioFileIds);
            }
            if (screenVideoFileIds != null) {
                meta.collectInfo.put("screenVideoFileIds", screenVideoFileIds);
            }
            // Collect info from frames is added here only when chameleon frames are enabled; in
            // the non-OSS path the same helper also runs when frames exist.
            if (ToygerConfig.getInstance().isChameleonFrameEnable()) {
                VerifyMetaHelper.addCollectInfo(meta.collectInfo, verifyParams);
            }
            VerifyMetaHelper.addMetaInfo(meta, verifyParams);
            // Any failure while attaching runtime info is ignored, so the payload is still
            // produced without it.
            try {
                String runtimeHash = verifyParams.runtimeHash;
                RuntimeInfo runtimeInfo = new RuntimeInfo();
                runtimeInfo.hash = runtimeHash;
                runtimeInfo.algVerison = "";
                meta.collectInfo.put("runtimeInfo", runtimeInfo);
            } catch (Exception unused) {
            }
            ValidateData validateData = new ValidateData();
            validateData.blob = blob;
            validateData.meta = meta;
            ValidateContent validateContent = new ValidateContent();
            // Blob and meta are serialized here, and the whole ValidateContent is serialized again
            // below, so content ends up as a JSON string nested inside JSON.
            validateContent.content = JSON.toJSONString(validateData);
            BisBehavLog bisBehavLog = new BisBehavLog();
            BisClientInfo bisClientInfo = new BisClientInfo();
            bisClientInfo.setClientVer("2.3.43");
            bisClientInfo.setModel(Build.MODEL);
            bisClientInfo.setOs("android");
            bisClientInfo.setOsVer(Build.VERSION.RELEASE);
            ProtocolContent protocolContent = verifyParams.protocolContent;
            BisBehavToken bisBehavToken = new BisBehavToken();
            if (protocolContent != null) {
                AndroidClientConfig androidClientConfig = protocolContent.androidClientConfig;
                // This token choice is repeated for bisToken and in the other path. The Android
                // client config token wins when present and non-empty; otherwise the protocol
                // token is used. With no protocol content the token stays unset.
                if (androidClientConfig == null || TextUtils.isEmpty(androidClientConfig.token)) {
                    bisBehavToken.setToken(protocolContent.token);
                } else {
                    bisBehavToken.setToken(protocolContent.androidClientConfig.token);
                }
                bisBehavToken.setSampleMode(protocolContent.sampleMode);
                bisBehavToken.setType(protocolContent.type);
            }
            BisBehavCommon bisBehavCommon = new BisBehavCommon();
            bisBehavCommon.setInvtp("normal");
            bisBehavCommon.setTm("");
            bisBehavCommon.setRetry(String.valueOf(verifyParams.retryCount));
            ArrayList behavTasks = new ArrayList();
            bisBehavLog.setBehavCommon(bisBehavCommon);
            bisBehavLog.setBehavTask(behavTasks);
            bisBehavLog.setBehavToken(bisBehavToken);
            bisBehavLog.setClientInfo(bisClientInfo);
            String encodedLog = BitmapCropUtil.encodeText(JSON.toJSONString(bisBehavLog));
            validateContent.behavLog = encodedLog;
            // The content signature is Base64 encoded only when encryption is needed and is empty
            // otherwise; the non-OSS path always encodes it.
            validateContent.contentSig = ToygerConfig.getInstance().isNeedEncryption() ? BitmapCropUtil.encodeBase64(verifyParams.contentSign) : "";
            validateContent.behavLogSig = "";
            validateContent.bisToken = "";
            if (protocolContent != null) {
                AndroidClientConfig androidClientConfig2 = protocolContent.androidClientConfig;
                if (androidClientConfig2 == null || TextUtils.isEmpty(androidClientConfig2.token)) {
                    validateContent.bisToken = protocolContent.token;
                } else {
                    validateContent.bisToken = protocolContent.androidClientConfig.token;
                }
            }
            String contentJson = JSON.toJSONString(validateContent);
            // The rewrite runs only when both names are set and differ, and it replaces every
            // occurrence of the main name anywhere in the JSON; e.g. "main-b" inside a URL becomes
            // "final-b".
            if (ToygerConfig.getInstance().getMainBucketName() != null && ToygerConfig.getInstance().getFinalBucket() != null && !TextUtils.equals(ToygerConfig.getInstance().getMainBucketName(), ToygerConfig.getInstance().getFinalBucket())) {
                contentJson = contentJson.replace(ToygerConfig.getInstance().getMainBucketName(), ToygerConfig.getInstance().getFinalBucket());
            }
            // Only uploadData is set here; values gets no "data" entry on this path.
            verifyParams.uploadData = contentJson;
            return;
        }
        VerifyParams verifyParams2 = (VerifyParams) this.values.get("validateParams");
        ValidateContent validateContent2 = new ValidateContent();
        byte[] contentBytes = verifyParams2.content;
        if (contentBytes != null) {
            // Bytes are decoded with the platform default charset.
            validateContent2.content = new String(contentBytes);
        } else {
            validateContent2.content = "";
            // Missing content is logged as an event and becomes an empty string instead of
            // failing.
            RecordService.getInstance().recordEvent(4, "verifyParamsErr", "errMsg", "content is null");
        }
        VerifyRequestBody verifyRequestBody = JSON.parseObject(validateContent2.content, VerifyRequestBody.class);
        // When parsing gives null, or the body lacks meta or collectInfo, content keeps the
        // original text with no additions and no bucket rewrite.
        if (!(verifyRequestBody == null || (requestMeta = verifyRequestBody.meta) == null || requestMeta.collectInfo == null)) {
            // With chameleon frames disabled, the additions need a non-empty frames list; e.g.
            // frames null or of size 0 skips all three helpers, but the body is still
            // re-serialized below.
            if (!ToygerConfig.getInstance().isChameleonFrameEnable() ? !(verifyParams2.frames == null || verifyParams2.frames.size() <= 0) : true) {
                VerifyMetaHelper.addCollectInfo(verifyRequestBody.meta.collectInfo, verifyParams2);
                VerifyMetaHelper.addMetaInfo(verifyRequestBody.meta, verifyParams2);
                VerifyMetaHelper.addMetaExtras(verifyRequestBody.meta, verifyParams2);
            }
            String requestBodyJson = JSON.toJSONString(verifyRequestBody);
            if (ToygerConfig.getInstance().getMainBucketName() == null || ToygerConfig.getInstance().getFinalBucket() == null || TextUtils.equals(ToygerConfig.getInstance().getMainBucketName(), ToygerConfig.getInstance().getFinalBucket())) {
                requestContent = requestBodyJson;
            } else {
                requestContent = requestBodyJson.replace(ToygerConfig.getInstance().getMainBucketName(), ToygerConfig.getInstance().getFinalBucket());
            }
            validateContent2.content = requestContent;
        }
        validateContent2.contentSig = BitmapCropUtil.encodeBase64(verifyParams2.contentSign);
        BisBehavLog bisBehavLog2 = new BisBehavLog();
        BisClientInfo bisClientInfo2 = new BisClientInfo();
        bisClientInfo2.setClientVer("2.3.43");
        bisClientInfo2.setModel(Build.MODEL);
        bisClientInfo2.setOs("android");
        bisClientInfo2.setOsVer(Build.VERSION.RELEASE);
        ProtocolContent protocolContent2 = verifyParams2.protocolContent;
        BisBehavToken bisBehavToken2 = new BisBehavToken();
        if (protocolContent2 != null) {
            AndroidClientConfig androidClientConfig3 = protocolContent2.androidClientConfig;
            if (androidClientConfig3 == null || TextUtils.isEmpty(androidClientConfig3.token)) {
                bisBehavToken2.setToken(protocolContent2.token);
            } else {
                bisBehavToken2.setToken(protocolContent2.androidClientConfig.token);
            }
            bisBehavToken2.setSampleMode(protocolContent2.sampleMode);
            bisBehavToken2.setType(protocolContent2.type);
            // The apdid token is looked up by tokenKey only when protocol content exists; an empty
            // or null result is sent as an empty string.
            String tokenResult = SgomInfoManager.getTokenResult(verifyParams2.tokenKey);
            if (TextUtils.isEmpty(tokenResult)) {
                tokenResult = "";
            }
            bisBehavToken2.setApdidToken(tokenResult);
        }
        BisBehavCommon bisBehavCommon2 = new BisBehavCommon();
        bisBehavCommon2.setInvtp("normal");
        bisBehavCommon2.setTm("");
        bisBehavCommon2.setRetry(String.valueOf(verifyParams2.retryCount));
        ArrayList behavTasks = new ArrayList();
        bisBehavLog2.setBehavCommon(bisBehavCommon2);
        bisBehavLog2.setBehavTask(behavTasks);
        bisBehavLog2.setBehavToken(bisBehavToken2);
        bisBehavLog2.setClientInfo(bisClientInfo2);
        // A failure anywhere in this block is recorded, and behavLog and behavLogSig are then left
        // unset on the content.
        try {
            StringBuilder sb = new StringBuilder();
            MessageDigest messageDigest = null;
            try {
                // If MD5 is unavailable the digest stays null, and an empty string is recorded as
                // the hash.
                messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(JSON.toJSONString(bisBehavLog2).getBytes());
            } catch (NoSuchAlgorithmException unused2) {
            }
            if (messageDigest != null) {
                for (byte digestByte : messageDigest.digest()) {
                    // Each byte becomes two uppercase hex digits, and the whole string is then
                    // lowercased; e.g. bytes -1 and 10 give "FF0A", then "ff0a", so a 16-byte
                    // digest gives 32 characters.
                    sb.append(String.format("%02X", Byte.valueOf(digestByte)));
                }
            }
            localMD5 = sb.toString().toLowerCase();
            // The hash goes into a static collection on HandlerThreadPool, so it can be seen
            // outside this task.
            HandlerThreadPool.result_image_frame_hash.add(localMD5);
            // The log is serialized again here and Base64 encoded from its default-charset bytes.
            validateContent2.behavLog = BitmapCropUtil.encodeBase64(JSON.toJSONString(bisBehavLog2).getBytes());
            validateContent2.behavLogSig = "";
        } catch (Exception e) {
            RecordService.getInstance().recordException(e);
        }
        validateContent2.bisToken = "";
        if (protocolContent2 != null) {
            AndroidClientConfig androidClientConfig4 = protocolContent2.androidClientConfig;
            if (androidClientConfig4 == null || TextUtils.isEmpty(androidClientConfig4.token)) {
                validateContent2.bisToken = protocolContent2.token;
            } else {
                validateContent2.bisToken = protocolContent2.androidClientConfig.token;
            }
        }
        // The whole ValidateContent becomes a JSON string, placed under zimData next to zimId.
        String zimData = JSON.toJSONString(validateContent2);
        JSONObject dataJson = new JSONObject();
        dataJson.put("zimId", (Object) verifyParams2.zimId);
        dataJson.put("zimData", (Object) zimData);
        JSONObject externParam = new JSONObject();
        externParam.put("meta_info", (Object) verifyParams2.metaInfo);
        if (!TextUtils.isEmpty(verifyParams2.verifyVideoPath)) {
            // Sent only for a non-empty video path, as "/bucket/path"; e.g. bucket "b" and path
            // "v.mp4" give "/b/v.mp4".
            externParam.put("verifyVideo", (Object) "/" + ToygerConfig.getInstance().getOSSConfig().BucketName + "/" + verifyParams2.verifyVideoPath);
            externParam.put("verifyVideoMd5", (Object) verifyParams2.verifyVideoMd5);
        }
        byte[] certImage = verifyParams2.certImage;
        // Certificate fields need both OCR info and the image; the image is sent Base64 encoded.
        if (!(verifyParams2.ocrInfo == null || certImage == null)) {
            externParam.put("cert_name", (Object) verifyParams2.ocrInfo.name);
            externParam.put("cert_no", (Object) verifyParams2.ocrInfo.num);
            externParam.put("cert_type", (Object) "IDCARD");
            externParam.put("identity_type", (Object) "CERT");
            externParam.put("custom_data_type", (Object) "BASE64_JPG");
            externParam.put("custom_data", (Object) BitmapCropUtil.encodeBase64(certImage));
        }
        AndroidClientConfig androidClientConfig5 = ToygerConfig.getInstance().getAndroidClientConfig();
        // When the rare-character UI is enabled, cert_name and cert_no are replaced by the stored
        // rare values even if OCR set them. Each stored value is cleared to empty right after it
        // is read, so a later run sends empty strings unless they are set again.
        if (androidClientConfig5 != null && androidClientConfig5.getNavi() != null && androidClientConfig5.getNavi().isNeedRareCharUi()) {
            externParam.put("cert_name", (Object) ToygerConfig.getInstance().getRareName());
            ToygerConfig.getInstance().setRareName("");
            externParam.put("cert_no", (Object) ToygerConfig.getInstance().getRareIdNumber());
            ToygerConfig.getInstance().setRareIdNumber("");
        }
        dataJson.put("externParam", (Object) externParam);
        verifyParams2.uploadData = dataJson.toJSONString();
        // The same string is passed back to the caller through the shared map.
        this.values.put("data", verifyParams2.uploadData);
    }
}
