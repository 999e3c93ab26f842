/*
 * Handles the asynchronous reply to the init-device request sent by NetworkVerifier.initDevice. On
 * success it records the elapsed time, optionally saves the raw reply, parses it into a ZimInitRes
 * and sorts it into one of three outcomes: a server "2003" error, a valid result, or an invalid
 * response. For a valid result, the OSS upload settings and wish config are stored on ToygerConfig
 * and also folded into the JSON handed to the APICallback. Transport failures arrive through
 * onError and are reported as "Z1012". The APICallback may be null, in which case outcomes are
 * only recorded.
 */
package app.verify;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.config.OSSConfig;
import com.veldavan.face.config.WishConfig;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.APICallback;
import com.veldavan.face.network.model.ZimInitRes;
import com.veldavan.face.utils.LogUtils;

import java.util.HashMap;

import facadeverify.RequestCallback;
import l6.SecurityDeviceBridge;
import dtf.lang.BitmapCropUtil;

public final class InitDeviceCallback implements RequestCallback {
    public final String zimId;
    /**
     * Epoch milliseconds taken just before the request was sent; initCost is the time from here to
     * the reply.
     */
    public final long startTime;
    /**
     * The API name actually used (InitDevice or InitDeviceSecurity), used here only as the log
     * key.
     */
    public final String actionName;
    public final APICallback callback;

    public InitDeviceCallback(String zimId, long startTime, String actionName, APICallback callback) {
        this.zimId = zimId;
        this.startTime = startTime;
        this.actionName = actionName;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int i, String s, Object congee, String extraInfo) {
        // Notifies the security device bridge with this certify id before the reply is processed.
        SecurityDeviceBridge.call(1981886512, zimId);
        RecordService.getInstance().recordEvent(2, "InitDeviceResOK", "status",
                "success", "initCost", String.valueOf((System.currentTimeMillis() - startTime)));
        // Logging failures are swallowed so they cannot stop the reply from being handled.
        try {
            if (LogUtils.needLog()) {
                LogUtils.save(zimId, actionName, s);
            }
        } catch (Throwable throwable) {
        }

        ZimInitRes zimInitRes = (ZimInitRes) BitmapCropUtil.parseJson(ZimInitRes.class, s);
        // The "2003" code is checked before isValid, so it is reported as a server error even if
        // the rest of the reply would pass as valid.
        if (zimInitRes != null && "2003".equals(zimInitRes.Code)) {
            if (callback != null) {
                callback.onError("2003", s, "SERVER");
            }
        } else if (zimInitRes != null && zimInitRes.isValid()) {
            if (zimInitRes.resultObject != null) {
                ToygerConfig.getInstance().addCodeMessage(zimInitRes.resultObject.RetCodeSub, zimInitRes.resultObject.RetMessageSub);
            }
            // All of the OSS and wish configuration below, including setAliyunOssConfig, runs only
            // when a callback exists; with a null callback the global config is left unchanged.
            if (callback != null) {
                OSSConfig ossConfig = new OSSConfig();
                ossConfig.AccessKeyId = zimInitRes.getAccessKeyId();
                ossConfig.AccessKeySecret = zimInitRes.getAccessKeySecret();
                ossConfig.SecurityToken = zimInitRes.getSecurityToken();
                // A null or empty bucket name from the server is replaced by a fixed placeholder,
                // so BucketName is never left empty.
                if (TextUtils.isEmpty(zimInitRes.getBucketName())) {
                    // 默认 bucket 名
                    ossConfig.BucketName = "emptyBucketName";
                } else {
                    ossConfig.BucketName = zimInitRes.getBucketName();
                }

                ossConfig.FileNamePrefix = zimInitRes.getFileName();
                ossConfig.OssEndPoint = zimInitRes.getOssEndPoint();

                ossConfig.useOSSAsPossible = true;
                ossConfig.backupOssEndPoint = zimInitRes.getBackupOssEndPoint();
                ossConfig.backupBucketName = zimInitRes.getBackupBucketName();
                ToygerConfig.getInstance().setAliyunOssConfig(ossConfig);

                // The wish config and OSS config are serialized into resultObject so the receiver
                // gets both inside the single "data" JSON string; a null WishConfig leaves
                // wishControlBiz null.
                WishConfig wishConfig = WishConfig.parse(zimInitRes.getWishContent(), zimInitRes.getControlConfig());
                zimInitRes.resultObject.wishControlBiz = wishConfig != null ? JSON.toJSONString(wishConfig) : null;

                zimInitRes.resultObject.ossConfigBiz = JSON.toJSONString(ossConfig);

                HashMap<String, String> result = new HashMap<>();
                result.put("data", JSON.toJSONString(zimInitRes.resultObject));
                callback.onSuccess(result);
            }
        } else {
            if (callback != null) {
                // A null parse result, or one failing isValid, ends here with the raw reply passed
                // as the message.
                callback.onError("NET_RESPONSE_INVALID", s, null);
            }
        }
    }

    @Override
    public void onError(int i, String s, Object congee, String extraInfo) {
        RecordService.getInstance().recordEvent(4, "InitDeviceResFail", "status", "error", "errMsg", s);
        if (callback != null) {
            // Every transport failure is mapped to the fixed code "Z1012"; the numeric code i is
            // not passed on.
            callback.onError("Z1012", s, null);
        }
    }
}
