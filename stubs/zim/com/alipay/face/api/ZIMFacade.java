/*
 * Stand-in for the face-liveness SDK's front (com.alipay.face.api), which is not served: only the
 * members this app calls. There is no camera or face algorithm behind it here, so every
 * verification answers code 1001, not available on this device.
 */
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;
import java.util.Map;
import org.json.JSONObject;

public class ZIMFacade {
    public static final int CODE_NOT_AVAILABLE = 1001;

    ZIMFacade() {
    }

    /** Prepares the SDK for this process; the stand-in has nothing to load. */
    public static void install(Context context) {
    }

    /** The device description that the server's verification init asks for. */
    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("deviceModel", Build.MODEL);
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("appName", context.getPackageName());
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return meta.toString();
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        callback.response(new ZIMResponse(CODE_NOT_AVAILABLE, "Face verification is not available on this device"));
    }
}
