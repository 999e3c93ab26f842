/*
 * Handles the reply to the network init request for FaceLoadingActivity. Error and server-error
 * replies record an event and report their code. onSuccess parses and checks the protocol and the
 * wish config, and stores both in ToygerConfig. It then applies client extension settings,
 * logging, languages and the HTTP thread-pool mode, and finally checks free storage before calling
 * startFaceScan. The outcome is decided inside these callbacks and reported back to the activity.
 */
package dtf.ui;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import baseverify.NetCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.config.AndroidClientConfig;
import com.veldavan.face.config.Coll;
import com.veldavan.face.config.Protocol;
import com.veldavan.face.config.ProtocolContent;
import com.veldavan.face.config.ToygerExtConfig;
import com.veldavan.face.config.WishConfig;
import com.veldavan.face.log.MemoryService;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ui.FaceLoadingActivity;
import com.veldavan.face.utils.ClientConfigUtil;

import java.io.File;

import dtf.lang.ClientSettings;
import dtf.lang.LanguageManager;

/**
 * Handles the network init reply. The token is given to Protocol.parse, and every failure ends by
 * passing an error code to onInitFailed instead of throwing.
 */
public final class NetInitCallback implements NetCallback {
    public final FaceLoadingActivity activity;
    public final String token;

    public NetInitCallback(FaceLoadingActivity faceLoadingActivity, String str) {
        this.activity = faceLoadingActivity;
        this.token = str;
    }

    /**
     * Both failure paths record the event and pass the received code to onInitFailed unchanged.
     */
    @Override
    public final void onError(String str, String str2) {
        RecordService.getInstance().recordEvent(4, "netInitRes", "netSuccess", "false", "code", String.valueOf(str), "msg", str2);
        this.activity.onInitFailed(str);
    }

    @Override
    public final void onServerError(String str, String str2) {
        RecordService.getInstance().recordEvent(4, "netInitRes", "status", str, "msg", str2);
        this.activity.onInitFailed(str);
    }

    @Override
    public final void onSuccess(String str, String str2, String str3) {
        FaceLoadingActivity faceLoadingActivity = this.activity;
        // The flow code is set before any parsing, so it stays "guide" even when parsing fails
        // below.
        ToygerConfig.getInstance().setFlowCode("guide");
        RecordService.getInstance().recordEvent(2, "netInitRes", "netSuccess", "true");
        try {
            RecordService.getInstance().recordEvent(1, "netInitRes", "protocol", str, "extParams", str2);
            // str is the protocol JSON, str2 holds the extension parameters and str3 is the wish
            // config JSON.
            Protocol protocol = JSON.parseObject(str, Protocol.class);
            protocol.parse(this.token);
            protocol.parseExtParams(str2);
            // An invalid protocol, missing content and any parse exception all report the same
            // code, Z1025.
            if (!protocol.isValid()) {
                RecordService.getInstance().recordEvent(2, "netInitRes", "parseResult", "false", "protocol", str);
                faceLoadingActivity.onInitFailed("Z1025");
                return;
            }
            ProtocolContent protocolContent = protocol.protocolContent;
            // The content passes if at least one of the Android client config and the doc config
            // is present. It fails only when both are null or the content itself is null.
            if (protocolContent == null || (protocolContent.androidClientConfig == null && protocolContent.docConfig == null)) {
                RecordService.getInstance().recordEvent(2, "protocolContent", "protocolContent", "null", "protocol", str);
                faceLoadingActivity.onInitFailed("Z1025");
                return;
            }
            WishConfig wishConfig = JSON.parseObject(str3, WishConfig.class);
            // A non-empty result from the wish check is itself an error code and is passed on
            // unchanged.
            String wishError = ToygerExtConfig.checkWishProtocol(wishConfig, protocol, str);
            if (!TextUtils.isEmpty(wishError)) {
                faceLoadingActivity.onInitFailed(wishError);
                return;
            }
            // The wish config and protocol are stored before checkProtocol runs. Setup stops early
            // when isGone returns true.
            ToygerConfig.getInstance().setWishConfig(wishConfig);
            ToygerConfig.getInstance().setAndroidClientProtocol(protocol);
            ToygerExtConfig.checkProtocol();
            if (FaceLoadingActivity.isGone(faceLoadingActivity)) {
                return;
            }
            MemoryService.getInstance().init();
            FaceLoadingActivity.onProtocolReady(faceLoadingActivity);
            AndroidClientConfig androidClientConfig = ToygerConfig.getInstance().getAndroidClientConfig();
            // When the key is absent, null is written so an older value does not stay. When
            // clientExtParams is null, nothing is written and the stored value is kept.
            if (androidClientConfig != null && androidClientConfig.clientExtParams != null) {
                JSONObject clientExtParams = androidClientConfig.clientExtParams;
                if (clientExtParams.containsKey("NEED_BACKUP_URL")) {
                    ClientSettings.putString("NEED_BACKUP_URL", clientExtParams.getString("NEED_BACKUP_URL"));
                } else {
                    ClientSettings.putString("NEED_BACKUP_URL", null);
                }
            }
            // Same rule as NEED_BACKUP_URL: a missing key writes null, and a missing
            // clientExtParams leaves the setting untouched.
            if (androidClientConfig != null && androidClientConfig.clientExtParams != null) {
                JSONObject clientExtParams = androidClientConfig.clientExtParams;
                if (clientExtParams.containsKey("USE_BACKUP_DOMAIN_WHEN_TIMEOUT")) {
                    ClientSettings.putString("USE_BACKUP_DOMAIN_WHEN_TIMEOUT", clientExtParams.getString("USE_BACKUP_DOMAIN_WHEN_TIMEOUT"));
                } else {
                    ClientSettings.putString("USE_BACKUP_DOMAIN_WHEN_TIMEOUT", null);
                }
            }
            // Runs after the protocol is stored in ToygerConfig, so it reads the newly stored
            // config.
            ToygerConfig.getInstance().initNeedEncryption();
            if (!(androidClientConfig == null || androidClientConfig.getUpload() == null)) {
                // The chameleon frame flag changes only when the config has an upload section.
                // Otherwise the current setting stays.
                ToygerConfig.getInstance().setChameleonFrameEnable(androidClientConfig.getUpload().chameleonFrameEnable);
            }
            try {
                boolean z;
                AndroidClientConfig androidClientConfig2 = ToygerConfig.getInstance().getAndroidClientConfig();
                if (androidClientConfig2 != null && androidClientConfig2.clientExtParams != null) {
                    // The client parameter wins; the collection config is the fallback
                    Integer logUpload = androidClientConfig2.clientExtParams.getInteger("LOG_UPLOAD");
                    Coll coll = androidClientConfig2.getColl();
                    if (logUpload == null && coll != null) {
                        logUpload = coll.logUpload;
                    }
                    // For example, LOG_UPLOAD=1 gives true. A missing LOG_UPLOAD with
                    // coll.logUpload=0 gives false, and a missing value with no collection config
                    // also gives false.
                    z = logUpload != null && logUpload.intValue() == 1;
                } else {
                    z = false;
                }
                RecordService.NEED_FILE_LOG = z;
                RecordService.getInstance().initLogEnv();
            } catch (Throwable th) {
                RecordService.getInstance().recordException(th);
            }
            String str7 = "OKHTTP_USE_THREAD_POOL";
            LanguageManager.updateLanguages(faceLoadingActivity);
            if (ClientConfigUtil.isConfigEnabled(str7)) {
                // An enabled OKHTTP_USE_THREAD_POOL gives mode 1; anything else gives mode 0.
                ClientConfigUtil.threadPoolMode = 1;
            } else {
                ClientConfigUtil.threadPoolMode = 0;
            }
            // The same 1/0 choice stored in threadPoolMode is also saved as a boolean.
            ClientSettings.putBoolean(str7, ClientConfigUtil.threadPoolMode == 1);
            SgomInfoManager.updateSgomInfo(2030369949, null);
            RecordService.getInstance().recordEvent(2, "netInitRes", "parseResult", "true");
            // Without a wish config, startFaceScan is called at once and the storage check below is skipped.
            if (wishConfig == null) {
                faceLoadingActivity.startFaceScan();
                return;
            }
        } catch (Exception e2) {
            RecordService.getInstance().recordEvent(2, "netInitRes", "parseSuccess", "false", "protocol", str, "msg", RecordService.getStackTraceString(e2));
            faceLoadingActivity.onInitFailed("Z1025");
            return;
        }
        // Free internal storage in MB; at least 100 MB is required
        long availableMb = 100L;
        try {
            try {
                File dataDirectory = Environment.getDataDirectory();
                // Integer division rounds down. For example, 104,857,599 free bytes becomes 99 MB
                // and fails, while 104,857,600 bytes becomes 100 MB and passes.
                availableMb = new StatFs(dataDirectory.getPath()).getAvailableBytes() / 1024L / 1024L;
            } catch (Throwable th) {
                // Keep the default when the size cannot be read
            }
            // Less than 100 MB stops with Z1034. Otherwise startFaceScan is called.
            if (availableMb < 100L) {
                faceLoadingActivity.onInitFailed("Z1034");
                return;
            }
            faceLoadingActivity.startFaceScan();
        } catch (Exception e2) {
            RecordService.getInstance().recordEvent(2, "netInitRes", "parseSuccess", "false", "protocol", str, "msg", RecordService.getStackTraceString(e2));
            faceLoadingActivity.onInitFailed("Z1025");
        }
    }
}
