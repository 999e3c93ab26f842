/*
 * Handles the reply to NetworkVerifier.sendVerify and reports it to an NfcVerifyListener. There
 * are four outcomes: a server "2003" error, success on sub-code Z5120, any other validation
 * result, and a transport error. Each one records an event, writes a summary string into the
 * static FaceDataFrameInfo.info_cache and then calls SgomInfoManager.updateSgomInfo, in that
 * order. The listener may be null; the summary and update still happen.
 */
package app.verify;

import com.alipay.zoloz.toyger.SgomInfoManager;
import com.alipay.zoloz.toyger.blob.FaceDataFrameInfo;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.model.ZimValidateRes;
import com.veldavan.face.utils.LogUtils;

import facadeverify.RequestCallback;
import dtf.lang.BitmapCropUtil;
import app.listener.NfcVerifyListener;
import app.config.VerifyParams;

public final class SendVerifyCallback implements RequestCallback {
    public final long startTime;
    public final VerifyParams params;
    public final String actionName;
    public final NfcVerifyListener listener;

    public SendVerifyCallback(long startTime, VerifyParams params, String actionName, NfcVerifyListener listener) {
        this.startTime = startTime;
        this.params = params;
        this.actionName = actionName;
        this.listener = listener;
    }

    @Override
    public void onSuccess(int i, String s, Object congee, String extraInfo) {
        // The parsed reply's toString, not the raw body, is what goes into both the event and the
        // log; a failed parse is recorded as fixed text.
        ZimValidateRes zimValidateRes = (ZimValidateRes) BitmapCropUtil.parseJson(ZimValidateRes.class, s);

        long endTime = System.currentTimeMillis();
        long verifyCost = endTime - startTime;
        String response = "";
        if (zimValidateRes != null) {
            response = zimValidateRes.toString();
        } else {
            response = "zimValidateRes is null";
        }
        RecordService.getInstance().recordEvent(2, "NfcVerifyDeviceResOK", "status", "true",
                "content", response, "verifyCost", String.valueOf(verifyCost));

        try {
            if (LogUtils.needLog()) {
                LogUtils.save(params.certifyId, actionName, response);
            }
        } catch (Throwable throwable) {

        }

        // "2003" is checked first; for certify id "c1" the cache becomes "c1.2003.".
        if (zimValidateRes != null && "2003".equals(zimValidateRes.Code)) {
            if (listener != null) {
                listener.onServerError("2003", s);
            }
            FaceDataFrameInfo.info_cache = (params.certifyId + ".2003.");
            SgomInfoManager.updateSgomInfo(294245281, null);
        } else if (zimValidateRes != null && zimValidateRes.isValid() && "Z5120".equals(zimValidateRes.getRetCodeSub())) {
            // Only a valid reply whose sub-code is exactly "Z5120" counts as success; the cache
            // then holds the certify id, product code and validation code, e.g. "c1.P.V".
            ToygerConfig.getInstance().addCodeMessage(zimValidateRes.getRetCodeSub(), zimValidateRes.getRetMessageSub());
            if (listener != null) {
                listener.onSuccess();
            }
            FaceDataFrameInfo.info_cache = (params.certifyId + "." + zimValidateRes.ResultObject.ProductRetCode
                    + "." + zimValidateRes.ResultObject.ValidationRetCode);
            SgomInfoManager.updateSgomInfo(294245281, null);
        } else {
            // A null or invalid reply uses NET_RESPONSE_INVALID for both code and message. A valid
            // reply with any other sub-code passes that sub-code and message on, giving a cache
            // such as "c1.<subCode>.".
            String subCode = "NET_RESPONSE_INVALID";
            String subMsg = "NET_RESPONSE_INVALID";
            if (zimValidateRes != null && zimValidateRes.isValid()) {
                subCode = zimValidateRes.getRetCodeSub();
                subMsg = zimValidateRes.getRetMessageSub();
            }

            ToygerConfig.getInstance().addCodeMessage(subCode, subMsg);
            if (listener != null) {
                listener.onValidateFail(subCode, subMsg, s);
            }
            FaceDataFrameInfo.info_cache = (params.certifyId + "." + subCode + ".");
            SgomInfoManager.updateSgomInfo(294245281, null);
        }
    }

    @Override
    public void onError(int i, String s, Object congee, String extraInfo) {
        RecordService.getInstance().recordEvent(4, "NfcVerifyDeviceResError", "status", "false",
                "errMsg", s);
        if (listener != null) {
            // The numeric transport code is passed as a string, e.g. 500 becomes "500", while the
            // cached summary uses the fixed code Z1012.
            listener.onError("" + i, s);
        }
        FaceDataFrameInfo.info_cache = (params.certifyId + ".Z1012.");
        SgomInfoManager.updateSgomInfo(294245281, null);
    }
}
