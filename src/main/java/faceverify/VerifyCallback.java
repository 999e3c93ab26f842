/*
 * Handles the answer to the verify request. A success answer carries a JSON string under "data",
 * and its RetCodeSub decides between pass and fail. Request errors are split by errorType into
 * server errors and other errors. Both paths log first, then look up the listener in params on
 * every call; without a listener, the outcome is only logged.
 */
package faceverify;

import app.config.VerifyParams;
import app.listener.NfcVerifyListener;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.APICallback;
import java.util.HashMap;
import java.util.Map;

/**
 * Judges the server's answer to the verify request: sub code Z5120 is a pass, any other a failed
 * validation. The outcome goes to the listener in params under "zimValidateCallback".
 */
public final class VerifyCallback implements APICallback<HashMap<String, String>> {
    private final VerifyParams verifyParams;
    private final long startTime;
    private final Map<String, Object> params;

    public VerifyCallback(VerifyParams verifyParams, long startTime, Map<String, Object> params) {
        this.verifyParams = verifyParams;
        this.startTime = startTime;
        this.params = params;
    }

    private NfcVerifyListener listener() {
        return (NfcVerifyListener) params.get("zimValidateCallback");
    }

    @Override
    public void onSuccess(HashMap<String, String> result) {
        // If data parses to null, subCode stays null, and the outcome counts as a failed
        // validation.
        JSONObject data = JSON.parseObject(result.get("data"));
        String subCode = data != null ? data.getString("RetCodeSub") : null;
        // cost is the time in milliseconds since startTime; a start at 1000 and an answer at 1850
        // log 850.
        RecordService.getInstance().recordEvent(2, "verifyResult", "certifyId", verifyParams.certifyId,
                "subCode", subCode, "cost", String.valueOf(System.currentTimeMillis() - startTime));
        NfcVerifyListener listener = listener();
        if (listener == null) {
            return;
        }
        // The constant comes first, so a null subCode compares false instead of throwing.
        if ("Z5120".equals(subCode)) {
            listener.onSuccess();
        } else {
            // The raw data string is passed as the third argument alongside the sub code and
            // message.
            listener.onValidateFail(subCode, data != null ? data.getString("RetMessageSub") : null, result.get("data"));
        }
    }

    @Override
    public void onError(String code, String message, String errorType) {
        RecordService.getInstance().recordEvent(4, "verifyResult", "code", code, "msg", message);
        NfcVerifyListener listener = listener();
        if (listener == null) {
            return;
        }
        // Only the exact string SERVER goes to onServerError; any other value, including null,
        // goes to onError.
        if ("SERVER".equals(errorType)) {
            listener.onServerError(code, message);
        } else {
            listener.onError(code, message);
        }
    }
}
