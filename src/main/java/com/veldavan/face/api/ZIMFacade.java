/*
 * Entry point of the face library. verify clears the event log, loads the shared ToygerConfig with
 * the certify id, the device description, the options and the callback, then opens
 * FaceLoadingActivity, after which the flow continues in the library's pages. getMetaInfos builds
 * the device description as JSON text from Build and the package name.
 */
package com.veldavan.face.api;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import com.alibaba.fastjson.JSONObject;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ui.FaceLoadingActivity;
import java.util.Map;

/**
 * The library's front. {@link #verify} starts the verification of a certify id that the app's
 * server gave: FaceLoadingActivity asks the verification server for the protocol, the face page
 * scans the face and uploads it, and the result comes back through the {@link ZIMCallback}.
 */
public class ZIMFacade {
    private final Context context;

    /**
     * Package-private, so code outside the package obtains instances only through
     * ZIMFacadeBuilder.create.
     */
    ZIMFacade(Context context) {
        this.context = context;
    }

    /** Prepares the library for this process. */
    public static void install(Context context) {
        // Only the event log is reset; the context is not used.
        RecordService.getInstance().initLogEnv();
    }

    /** The device description that the server's verification init asks for. */
    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        meta.put("deviceType", "android");
        meta.put("deviceModel", Build.MODEL);
        meta.put("osVersion", Build.VERSION.RELEASE);
        meta.put("appName", context.getPackageName());
        return meta.toJSONString();
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        RecordService.getInstance().initLogEnv();
        // The shared state must be in place before the loading page opens, so this comes before
        // startActivity.
        ToygerConfig.getInstance().start(context, certifyId, getMetaInfos(context), useMsgBox, extParams, callback);
        Intent intent = new Intent(context, FaceLoadingActivity.class);
        // Android refuses to start an activity from a non-activity context, such as the
        // application, unless FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
