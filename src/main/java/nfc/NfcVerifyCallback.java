package nfc;

import com.veldavan.face.ToygerConfig;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.nfc.ui.NfcReadActivity;

import app.listener.NfcVerifyListener;

// Ignores results that arrive after the verification has expired.
public final class NfcVerifyCallback implements NfcVerifyListener {
    public final NfcReadActivity activity;
    public final String sessionKey;
    /**
     * Holds System.currentTimeMillis at the start. Each callback passes now minus startTime to
     * expiredCheck. For example, a start at 1000 and a call at 4500 pass 3500 ms.
     */
    public final long startTime;

    public NfcVerifyCallback(NfcReadActivity activity, String sessionKey, long startTime) {
        this.activity = activity;
        this.sessionKey = sessionKey;
        this.startTime = startTime;
    }

    @Override
    public final void onError(String code, String errMsg) {
        // Failures are logged before the expiry check, so late errors are still recorded.
        // onSuccess logs only when the check says it has not expired.
        RecordService.getInstance().recordEvent(4, "netVerifyRes", "status", "fail", "msg", "Nfc onError, code=" + code + " errMsg=" + errMsg);
        if (ToygerConfig.getInstance().expiredCheck(this.sessionKey, "nfcVerify", System.currentTimeMillis() - this.startTime)) {
            return;
        }
        // Only Z1028 is forwarded as is. Every other error code becomes Z1027.
        if ("Z1028".equals(code)) {
            this.activity.h("Z1028");
        } else {
            this.activity.h("Z1027");
        }
    }

    @Override
    public final void onNextVerify(int code, String message) {
        if (ToygerConfig.getInstance().expiredCheck(this.sessionKey, "nfcVerify", System.currentTimeMillis() - this.startTime)) {
            return;
        }
        this.activity.h("3003");
    }

    @Override
    public final void onServerError(String code, String errMsg) {
        RecordService.getInstance().recordEvent(4, "netVerifyRes", "status", "fail", "msg", "Server Internal onError, code=" + code + " errMsg=" + errMsg);
        if (ToygerConfig.getInstance().expiredCheck(this.sessionKey, "nfcVerify", System.currentTimeMillis() - this.startTime)) {
            return;
        }
        this.activity.h(code);
    }

    @Override
    public final void onSuccess() {
        if (ToygerConfig.getInstance().expiredCheck(this.sessionKey, "nfcVerify", System.currentTimeMillis() - this.startTime)) {
            return;
        }
        RecordService.getInstance().recordEvent(2, "netVerifyRes", "status", "success", "verify", "success");
        this.activity.h("Z5120");
    }

    @Override
    public final void onValidateFail(String retCodeSub, String retMessageSub, String serverResult) {
        RecordService.getInstance().recordEvent(2, "netVerifyRes", "status", "success", "verify", "false", "msg", "Nfc onValidateFail, retCodeSub=" + retCodeSub + " retMessageSub=" + retMessageSub + " srvRes=" + serverResult);
        if (ToygerConfig.getInstance().expiredCheck(this.sessionKey, "nfcVerify", System.currentTimeMillis() - this.startTime)) {
            return;
        }
        // The sub code is appended after "VerifyError|". A null sub code appears as the text
        // "null".
        this.activity.h("VerifyError|" + retCodeSub);
    }
}
