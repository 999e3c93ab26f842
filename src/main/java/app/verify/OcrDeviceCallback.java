/*
 * Turns the raw answer of an OcrDevice request into an APICallback result. certifyId and apiName
 * are kept only to tag the event recorded for an invalid answer. A transport error skips logging
 * and is passed straight through.
 */
package app.verify;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.APICallback;
import facadeverify.RequestCallback;
import java.util.HashMap;

/**
 * Answer of OcrDevice: a valid answer (Code 200) hands its ResultObject, the card's fields, on
 * as JSON under "data".
 */
public final class OcrDeviceCallback implements RequestCallback {
    private final String certifyId;
    private final String apiName;
    private final APICallback callback;

    public OcrDeviceCallback(String certifyId, String apiName, APICallback callback) {
        this.certifyId = certifyId;
        this.apiName = apiName;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int status, String body, Object request, String extraInfo) {
        JSONObject res = JSON.parseObject(body);
        // All three checks must hold. A body that does not parse to an object, a different Code,
        // or a missing ResultObject each go to the error branch.
        if (res != null && "200".equals(res.getString("Code")) && res.getJSONObject("ResultObject") != null) {
            HashMap<String, String> result = new HashMap<>();
            result.put("data", res.getJSONObject("ResultObject").toJSONString());
            callback.onSuccess(result);
        } else {
            RecordService.getInstance().recordEvent(4, "ocrDeviceRes", "certifyId", certifyId, "api", apiName, "body", body);
            callback.onError("Z1043", "NET_RESPONSE_INVALID", body);
        }
    }

    @Override
    public void onError(int status, String body, Object request, String extraInfo) {
        // status becomes the error code and the body becomes the message. The third argument is
        // null here, while the invalid-answer case passes the body in that position.
        callback.onError(String.valueOf(status), body, null);
    }
}
