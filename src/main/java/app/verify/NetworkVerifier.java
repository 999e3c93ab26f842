/*
 * Implements each DeviceVerifier request by building a string map of request parameters and
 * sending it asynchronously through PopNetHelper. Each request has its own RequestCallback class,
 * which turns the reply into APICallback or NfcVerifyListener calls. init must run first to store
 * the NetworkEnv. Every sending method copies the env's host, appKey and appSecret into
 * PopNetHelper's static fields right before sending, so the latest call sets these shared values.
 * For the init, verify and OCR requests, the API name and AppVersion depend on whether
 * PopNetHelper treats the certify id as normal. uploadOss instead gets its result back directly
 * from the upload call.
 */
package app.verify;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.face.network.PopNetHelper;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.config.OSSConfig;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.APICallback;
import com.veldavan.face.network.model.NetworkEnv;
import com.veldavan.face.utils.LogUtils;

import l6.SecurityDeviceBridge;
import dtf.lang.BitmapCropUtil;
import dtf.lang.MediaPreviewState;
import app.listener.NfcVerifyListener;
import app.config.VerifyParams;
import y5.UploadFileCache;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class NetworkVerifier implements DeviceVerifier {
    /**
     * Set only by init; stays null until init receives a NetworkEnv under the "networkEnv" key.
     */
    public NetworkEnv networkEnv;

    @Override
    public final boolean initDevice(APICallback callback, Map map) {
        // A null map returns false, so a chain caller can fall through to another verifier.
        if (null == map) {
            return false;
        }

        String zimId = (String) map.get("zimId");
        String metaInfo = (String) map.get("metaInfo");
        String deviceToken = (String) map.get("deviceToken");
        HashMap<String, String> request = new HashMap();
        // Without an environment the request is not sent, yet true is returned, so VerifierChain
        // treats the call as handled and does not try the secondary.
        if (networkEnv == null) {
            return true;
        }

        // DeviceToken is optional and left out when null or empty, while CertifyId and MetaInfo
        // are always put, even when null.
        if (!TextUtils.isEmpty(deviceToken)) {
            request.put("DeviceToken", deviceToken);
        }

        request.put("CertifyId", zimId);
        request.put("MetaInfo", metaInfo);
        PopNetHelper.HOST = networkEnv.safHost;
        PopNetHelper.appKey = networkEnv.appKey;
        PopNetHelper.appSecret = networkEnv.appSecret;
        String APINameSecurity = "InitDeviceSecurity";
        String APIName = "InitDevice";
        String apiName;
        // For a certify id that PopNetHelper does not treat as normal, the security variant of the
        // API is used and an AppVersion parameter is added; the normal variant sends no
        // AppVersion.
        boolean isNormalCertifyId = PopNetHelper.isNormalCertifyId(zimId);
        if (isNormalCertifyId) {
            apiName = APIName;
        } else {
            apiName = APINameSecurity;
            request.put("AppVersion", "2021-07-01");
        }

        // startTime is captured before logging and sending, so InitDeviceCallback's initCost
        // covers the whole round trip.
        final long startTime = System.currentTimeMillis();
        // 发起网络请求
        try {
            if (LogUtils.needLog()) {
                LogUtils.save(zimId, apiName, request.toString());
            }
        } catch (Throwable throwable) {

        }
        // Returns as soon as the request is handed off; the outcome reaches callback only through
        // InitDeviceCallback.
        PopNetHelper.sendAsynRequest(networkEnv, apiName, "2019-03-07", request, null, new InitDeviceCallback(zimId, startTime, apiName, callback));
        return true;
    }

    @Override
    public final boolean verifyDevice(HashMap map, final APICallback callback) {
        if (null == map) {
            return false;
        }

        // 通过反射调用安全设备模块
        SecurityDeviceBridge.call(-1773006078, null);
        SgomInfoManager.IReport reportCrash = SgomInfoManager.sReportCrash;
        Object target = SecurityDeviceBridge.target;
        if (target != null) {
            Method method = SecurityDeviceBridge.method;
            if (method != null) {
                try {
                    method.invoke(target, (Object[]) null);
                } catch (Throwable throwable) {
                    if (reportCrash != null) {
                        reportCrash.onReport("securityDevcie", "lxError", throwable);
                    }
                }
            }
        }

        // validateParams is required, since its fields are read without a null check.
        // ossErrorRetry is optional and treated as false when absent.
        VerifyParams validateParams = (VerifyParams) map.get("validateParams");
        Boolean ossErrorRetry = (Boolean) map.get("ossErrorRetry");
        HashMap<String, String> request = new HashMap();
        request.put("CertifyId", validateParams.certifyId);
        request.put("CertifyData", validateParams.uploadData);
        JSONObject extInfo = new JSONObject();

        // The OCR-confirmed name and number are sent only when OCR info exists; videoFileMd5 is
        // sent only together with a non-empty videoFileName.
        if (validateParams.ocrInfo != null) {
            extInfo.put("confirmCertName", validateParams.ocrInfo.name);
            extInfo.put("confirmCertNo", validateParams.ocrInfo.num);
        }
        if (!TextUtils.isEmpty(validateParams.videoFileName)) {
            extInfo.put("videoFileName", validateParams.videoFileName);
            extInfo.put("videoFileMd5", validateParams.videoFileMd5);
        }

        extInfo.put("finalBucket", ToygerConfig.getInstance().getFinalBucket());

        if (!TextUtils.isEmpty(validateParams.metaInfo)) {
            extInfo.put("metaInfo", validateParams.metaInfo);
        }

        // 生僻字
        if (ToygerConfig.getInstance().getAndroidClientConfig() != null
                && ToygerConfig.getInstance().getAndroidClientConfig().getNavi() != null
                && ToygerConfig.getInstance().getAndroidClientConfig().getNavi().isNeedRareCharUi()) {
            // The rare-character name and id number are read and then cleared, so each value goes
            // out with only one verify request.
            extInfo.put("cert_name", ToygerConfig.getInstance().getRareName());
            ToygerConfig.getInstance().setRareName("");

            extInfo.put("cert_no", ToygerConfig.getInstance().getRareIdNumber());
            ToygerConfig.getInstance().setRareIdNumber("");
        }

        // 当oss上传 网络失败的时候，可以添加 这个参数，将采集到的数据上传给后台
        if (null != ossErrorRetry && ossErrorRetry) {
            JSONObject base64Info = new JSONObject();
            ArrayList<UploadFileCache.FileItem> tmpLists = UploadFileCache.instance.files;
            if (tmpLists != null && !tmpLists.isEmpty()) {
                for (int i = 0; i < tmpLists.size(); i++) {
                    int bestDui = tmpLists.get(i).type;
                    if (bestDui == 0 || bestDui == 3 || bestDui == 4) {
                        String fileName = tmpLists.get(i).fileName;
                        if (fileName != null && fileName.endsWith(".jpeg")) {
                            // 图片
                            base64Info.put(tmpLists.get(i).fileName, BitmapCropUtil.toBase64(tmpLists.get(i).content));
                        }
                    }
                }
                request.put("base64Info", base64Info.toJSONString());
            }
        }
        request.put("ExtInfo", extInfo.toJSONString());

        // networkEnv must already have been set by init, since this method has no null guard for
        // it, unlike initDevice.
        PopNetHelper.HOST = networkEnv.safHost;
        PopNetHelper.appKey = networkEnv.appKey;
        PopNetHelper.appSecret = networkEnv.appSecret;
        String verifyDevice = "VerifyDevice";
        String verifyDeviceSecurity = "VerifyDeviceSecurity";
        String apiName;
        // Uses the same normal/security split as initDevice, keyed on validateParams.certifyId.
        boolean isNormalCertifyId = PopNetHelper.isNormalCertifyId(validateParams.certifyId);
        if (isNormalCertifyId) {
            apiName = verifyDevice;
        } else {
            apiName = verifyDeviceSecurity;
            request.put("AppVersion", "2021-07-01");
        }

        long startTime = System.currentTimeMillis();
        // 发起网络请求
        try {
            if (LogUtils.needLog()) {
                LogUtils.save(validateParams.certifyId, apiName, request.toString());
            }
        } catch (Throwable throwable) {

        }

        // The reply is handled by VerifyDeviceCallback, which reports to callback; this method
        // returns true once the request is handed off.
        PopNetHelper.sendAsynRequest(networkEnv, apiName, "2019-03-07", request, null, new VerifyDeviceCallback(startTime,
                validateParams,
                apiName,
                callback));
        return true;
    }

    @Override
    public final boolean ocrDevice(HashMap map, APICallback callback) {
        // The map must be non-null and must hold "isFront", because that value is unboxed to a
        // primitive boolean and a missing entry throws.
        String certifyId = (String) map.get("zimId");
        String fileName = (String) map.get("ossFileName");
        boolean isMainBackSide = (Boolean) map.get("isFront");
        String base64Info = (String) map.get("ocrBitmap64");
        HashMap<String, String> request = new HashMap();

        // The image is wrapped in a JSON object keyed by the OSS file name, e.g.
        // {"front.jpg":"<base64>"}; without ocrBitmap64 no base64Info is sent.
        if (base64Info != null) {
            JSONObject ossFileNameObj = new JSONObject();
            ossFileNameObj.put(fileName, base64Info);
            request.put("base64Info", ossFileNameObj.toJSONString());
        }
        // AppVersion starts as "2020-02-07"; for a certify id not treated as normal, it is
        // overwritten below with "2021-07-01", since HashMap.put replaces the value.
        request.put("AppVersion", "2020-02-07");
        request.put("CertifyId", certifyId);
        request.put("FileName", fileName);

        // The front side maps to OCR_ID_FACE and the back side to OCR_ID_NATIONAL_EMBLEM.
        if (isMainBackSide) {
            request.put("Side", "OCR_ID_FACE");
        } else {
            request.put("Side", "OCR_ID_NATIONAL_EMBLEM");
        }

        // The optional "data" entry is turned into a string and parsed as JSON; only its
        // externParam string is passed on as ExtInfo, and only when it is non-empty.
        Object dataObj = map.get("data");
        JSONObject ocrData = (JSONObject) JSON.parse(dataObj != null ? String.valueOf(dataObj) : "");
        String extInfo = ocrData != null ? ocrData.getString("externParam") : null;
        if (!TextUtils.isEmpty(extInfo)) {
            request.put("ExtInfo", extInfo);
        }

        PopNetHelper.HOST = networkEnv.safHost;
        PopNetHelper.appKey = networkEnv.appKey;
        PopNetHelper.appSecret = networkEnv.appSecret;
        String ocrDevice = "OcrDevice";
        String ocrDeviceSecurity = "OcrDeviceSecurity";
        String apiName;
        // apiName: OcrDeviceSecurity OcrDevice
        boolean isNormalCertifyId = PopNetHelper.isNormalCertifyId(certifyId);
        if (isNormalCertifyId) {
            apiName = ocrDevice;
        } else {
            apiName = ocrDeviceSecurity;
            request.put("AppVersion", "2021-07-01");
        }

        long startTime = System.currentTimeMillis();
        // 发起网络请求
        try {
            if (LogUtils.needLog()) {
                LogUtils.save(certifyId, apiName, request.toString());
            }
        } catch (Throwable throwable) {

        }
        // Replies go to OcrDeviceCallback; true is returned once the request is handed off.
        PopNetHelper.sendAsynRequest(networkEnv, apiName, "2019-03-07", request, null, new OcrDeviceCallback(certifyId, apiName, callback));
        return true;
    }

    @Override
    public void init(Context context, HashMap map) {
        // Only a value of type NetworkEnv is accepted; any other value, or a missing key, keeps
        // the previous networkEnv.
        Object obj = map.get("networkEnv");
        if (null != obj && obj instanceof NetworkEnv) {
            networkEnv = (NetworkEnv) obj;
        }
    }

    @Override
    public boolean uploadOss(HashMap map, APICallback callback) {
        // A missing key and a null or wrongly typed value are both reported as "NULL", and false
        // is returned.
        if (!map.containsKey("ossConfig")) {
            if (null != callback) {
                callback.onError(null, "NULL", null);
            }
            return false;
        }
        Object obj = map.get("ossConfig");
        if (null == obj || !(obj instanceof OSSConfig)) {
            if (null != callback) {
                callback.onError(null, "NULL", null);
            }
            return false;
        }
        OSSConfig config = (OSSConfig) obj;
        String fileName = (String) map.get("fileName");
        byte[] fileContent = (byte[]) map.get("fileContent");
        // The upload result is read straight from the returned value. true is returned whenever
        // the config was usable, even if the upload itself failed; success or failure reaches only
        // the callback.
        MediaPreviewState.ImagePreview result = MediaPreviewState.upload(config.OssEndPoint, config.AccessKeyId, config.AccessKeySecret,
                config.SecurityToken, config.BucketName,
                fileName, fileContent);

        if (null != callback) {
            if (result.success) {
                callback.onSuccess(null);
            } else {
                callback.onError(null, result.message, null);
            }
        }
        return true;
    }

    @Override
    public boolean verifyZim(APICallback callback, Map map) {
        // Any exception from the casts or from sendVerify is swallowed. The method returns false
        // even after a request was sent, so VerifierChain goes on to offer the same call to the
        // secondary verifier.
        try {
            sendVerify((VerifyParams) map.get("validateParams"),
                    (NfcVerifyListener) map.get("zimValidateCallback"));
        } catch (Throwable throwable) {
        }
        return false;
    }

    @Override
    public boolean uploadDeviceInfos(APICallback callback, Map map) {
        if (map == null) {
            return false;
        }

        List<String> sdkInfos = null;
        // Expected to be a list of comma-separated log lines; if it is null, the logging step
        // below fails inside its own catch.
        sdkInfos = (List<String>) map.get("logs");
        try {
            if(LogUtils.needLog()) {
                // 日志存储
                try {
                    // Each line is saved under the current zim id, with its 16th comma-separated
                    // field (index 15) as the action name. A line with fewer than 16 fields
                    // throws; the exception is recorded and ends the loop, so later lines are not
                    // saved.
                    Iterator<String> iterator = sdkInfos.iterator();
                    while (iterator.hasNext()) {
                        String item = iterator.next();
                        LogUtils.save(ToygerConfig.getInstance().getZimId(), item.split(",")[15], item);
                    }
                } catch (Throwable e) {
                    RecordService.getInstance().recordException(e);
                }
            }
        } catch (Throwable throwable) {
        }

        String APIName = "UploadDeviceInfos";
        HashMap<String, String> request = new HashMap<>();
        request.put("BizType", "ALIYUN_CLOUD_AUTH");
        request.put("AppVersion", "2020-11-12");
        String uploadInfosStr = "";
        // If serialization throws, UploadInfos is sent as an empty string.
        try {
            uploadInfosStr = JSON.toJSONString(sdkInfos);
        } catch (Throwable t){}
        request.put("UploadInfos", uploadInfosStr);

        // Unlike the other requests, this one has no normal/security split and uses its own API
        // version for both AppVersion and the send call.
        PopNetHelper.HOST = networkEnv.safHost;
        PopNetHelper.appKey = networkEnv.appKey;
        PopNetHelper.appSecret = networkEnv.appSecret;

        PopNetHelper.sendAsynRequest(networkEnv, APIName, "2020-11-12", request, null, new UploadInfosCallback(callback));
        return true;
    }

    /**
     * Sends a verify request for the NFC flow and reports through SendVerifyCallback to an
     * NfcVerifyListener rather than an APICallback. Only the "zimData" field of uploadData is sent
     * as CertifyData; if uploadData cannot be parsed, CertifyData is left out. No value is
     * returned, so verifyZim cannot tell whether the send happened.
     */
    public final void sendVerify(VerifyParams validateParams, NfcVerifyListener listener) {
        HashMap<String, String> request = new HashMap();
        request.put("CertifyId", validateParams.certifyId);
        try {
            JSONObject certifyData = (JSONObject) JSON.parse(validateParams.uploadData);
            String zimData = certifyData.getString("zimData");

            request.put("CertifyData", zimData);
        } catch (Exception e) {
        }

        JSONObject extInfo = new JSONObject();
        String safeMetaInfo = validateParams.metaInfo;
        if (!TextUtils.isEmpty(safeMetaInfo)) {
            // metaInfo gets a zconfigId obtained from SgomInfoManager; if metaInfo is not valid
            // JSON, the parse error is ignored and the original string is sent unchanged.
            String zConfigId = SgomInfoManager.updateSgomInfo(-1910231429, null);
            try {
                JSONObject safeMetaJson = JSON.parseObject(safeMetaInfo);
                safeMetaJson.put("zconfigId", zConfigId);
                safeMetaInfo = safeMetaJson.toJSONString();
            } catch (Exception e) {
                //ignore
            }
            extInfo.put("metaInfo", safeMetaInfo);
        }
        request.put("ExtInfo", extInfo.toJSONString());

        PopNetHelper.HOST = networkEnv.safHost;
        PopNetHelper.appKey = networkEnv.appKey;
        PopNetHelper.appSecret = networkEnv.appSecret;

        String normalApiName = "VerifyDevice";
        String securityApiName = "VerifyDeviceSecurity";

        String apiName;
        // apiName: VerifyDeviceSecurity VerifyDevice
        boolean isNormalCertifyId = PopNetHelper.isNormalCertifyId(validateParams.certifyId);
        if (isNormalCertifyId) {
            apiName = normalApiName;
        } else {
            apiName = securityApiName;
            request.put("AppVersion", "2021-07-01");
        }

        final long startTime = System.currentTimeMillis();
        try {
            if (LogUtils.needLog()) {
                LogUtils.save(validateParams.certifyId, apiName, request.toString());
            }
        } catch (Throwable throwable) {
        }

        // The same startTime, params and API name travel with the callback, so its logging and
        // verifyCost refer to this request.
        PopNetHelper.sendAsynRequest(networkEnv, apiName, "2019-03-07", request, null,
                new SendVerifyCallback(startTime,  validateParams, apiName, listener));
    }
}
