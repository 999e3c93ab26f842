/*
 * Turns the reply to NetworkVerifier.verifyDevice into APICallback calls. It records the raw reply
 * and the elapsed time, optionally logs it, then parses it. Server code "2003" becomes an error
 * tagged SERVER, a valid reply is returned as a "data" map holding its ResultObject JSON, and
 * anything else becomes error Z1043. Transport failures forward the numeric code as a string.
 */
package app.verify;

import com.alibaba.fastjson.JSON;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.APICallback;
import com.veldavan.face.network.model.ZimValidateRes;
import com.veldavan.face.utils.LogUtils;

import java.util.HashMap;

import facadeverify.RequestCallback;
import dtf.lang.BitmapCropUtil;
import app.config.VerifyParams;

public final class VerifyDeviceCallback implements RequestCallback {
    public final long startTime;
    public final VerifyParams validateParams;
    public final String actionName;
    public final APICallback callback;

    public VerifyDeviceCallback(long startTime, VerifyParams validateParams, String actionName, APICallback callback) {
        this.startTime = startTime;
        this.validateParams = validateParams;
        this.actionName = actionName;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int i, String s, Object congee, String extraInfo) {
        RecordService.getInstance().recordEvent(2, "VerifyDeviceResOK", "status",
                "true", "content", s, "verifyCost",
                String.valueOf((System.currentTimeMillis() - startTime)));

        try {
            if (LogUtils.needLog()) {
                LogUtils.save(validateParams.certifyId, actionName, s);
            }
        } catch (Throwable throwable) {
        }

        ZimValidateRes zimValidateRes = (ZimValidateRes) BitmapCropUtil.parseJson(ZimValidateRes.class, s);
        // "2003" is checked before isValid, so it wins even when the rest of the reply is valid.
        if (zimValidateRes != null && "2003".equals(zimValidateRes.Code)) {
            if (callback != null) {
                callback.onError("2003", s, "SERVER");
            }
        } else if (zimValidateRes != null && zimValidateRes.isValid()) {
            HashMap<String, String> result = new HashMap<>();
            result.put("data", JSON.toJSONString(zimValidateRes.ResultObject));
            // The sub-code and message are stored on ToygerConfig even when callback is null.
            ToygerConfig.getInstance().addCodeMessage(zimValidateRes.getRetCodeSub(), zimValidateRes.getRetMessageSub());
            if (callback != null) {
                callback.onSuccess(result);
            }
        } else {
            if (callback != null) {
                // Unlike InitDeviceCallback, this passes the raw reply as the third argument and a
                // fixed message as the second.
                callback.onError("Z1043", "NET_RESPONSE_INVALID", s);
            }
        }
    }

    @Override
    public void onError(int i, String s, Object congee, String extraInfo) {
        if (callback != null) {
            // For example, code 404 is passed as "404"; no event is recorded on this path.
            callback.onError(String.valueOf(i), s, null);
        }
    }
}
