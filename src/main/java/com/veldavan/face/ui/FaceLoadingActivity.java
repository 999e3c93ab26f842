package com.veldavan.face.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;
import android.widget.ProgressBar;
import app.verify.NetworkVerifier;
import app.verify.VerifierChain;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.globalchat.di.ServerUrlKt;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.api.IDTLoadingFragment;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.APICallback;
import com.veldavan.face.network.model.NetworkEnv;
import com.veldavan.face.ocr.ui.OCRActivity;
import com.veldavan.face.verify.R;
import dtf.lang.ClientSettings;
import dtf.lang.LanguageManager;
import dtf.lang.ResourceHelper;
import dtf.ui.LoadingDialogCallback;
import dtf.ui.NetInitCallback;
import dtf.ui.RetryDialogCallback;
import java.util.HashMap;
import java.util.Map;

/**
 * The first page of a verification: asks the verification server for the certify id's protocol
 * (InitDevice), hands the answer to NetInitCallback, and starts the face page when it is set up.
 * A failed init shows a message box: network failures offer a retry, others only exit.
 */
public class FaceLoadingActivity extends FaceBaseActivity {
    /** The verification server (Aliyun's cloud auth), moved to the stand-in by the app's setting. */
    static final String VERIFY_HOST = "https://cloudauth.aliyuncs.com/face/";

    /** The guide page, shown only when the protocol has one; this app's protocols have none. */
    public WebView guideView;
    /** Set while the init is tried again after a failure. */
    public boolean retrying;
    /** Delivers the answers of background requests on the main thread. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        ClientSettings.init(this);
        // The pages look these resources up by name.
        for (String[] res : new String[][]{{"dtf_ocr_icon_notice", "drawable"}, {"comm_stage_icon", "drawable"}, {"comm_stage_finish_icon", "drawable"},
                {"ocr_take_photo_confirm", "drawable"}, {"dtf_ocr_theme", "color"}, {"dtf_color_nfc_main_color", "color"}}) {
            int id = getResources().getIdentifier(res[0], res[1], getPackageName());
            if (id != 0) {
                ResourceHelper.idCache.put(res[0], id);
            }
        }
        NetworkEnv env = new NetworkEnv();
        env.safHost = ServerUrlKt.serverUrl(VERIFY_HOST);
        env.appKey = "";
        env.appSecret = "";
        HashMap<String, Object> init = new HashMap<>();
        init.put("networkEnv", env);
        VerifierChain chain = VerifierChain.getInstance();
        chain.primary = new NetworkVerifier();
        chain.init(this, init);
        initNet();
    }

    /** Sends InitDevice for the certify id; the answer goes to NetInitCallback on the main thread. */
    public void initNet() {
        ToygerConfig config = ToygerConfig.getInstance();
        Map<String, Object> request = new HashMap<>();
        request.put("zimId", config.getZimId());
        request.put("metaInfo", config.getMetaInfo());
        final NetInitCallback callback = new NetInitCallback(this, config.getZimId());
        VerifierChain.getInstance().initDevice(new APICallback<HashMap<String, String>>() {
            @Override
            public void onSuccess(HashMap<String, String> result) {
                JSONObject data = JSON.parseObject(result.get("data"));
                handler.post(() -> callback.onSuccess(data.getString("Protocol"), data.getString("ExtParams"), data.getString("wishControlBiz")));
            }

            @Override
            public void onError(String code, String message, String errorType) {
                handler.post(() -> {
                    if ("SERVER".equals(errorType)) {
                        callback.onServerError(code, message);
                    } else {
                        callback.onError(code, message);
                    }
                });
            }
        }, request);
    }

    /** True when the page is closing, so setup has nothing left to do. */
    public static boolean isGone(FaceLoadingActivity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    /** The protocol is stored: the language of the pages follows it. */
    public static void onProtocolReady(FaceLoadingActivity activity) {
        RecordService.getInstance().recordEvent(2, "protocolReady", "zimId", ToygerConfig.getInstance().getZimId());
    }

    /** Setup is done: the ID card pages take over when the protocol has a doc config, else the face page. */
    public void startFaceScan() {
        boolean ocrFirst = ToygerConfig.getInstance().getDocConfig() != null;
        startActivity(new Intent(this, ocrFirst ? OCRActivity.class : FaceScanActivity.class));
        finish();
    }

    /** Init failed with code: network failures offer a retry, anything else only exit. */
    public void onInitFailed(String code) {
        if (!ToygerConfig.getInstance().isUseMsgBox()) {
            exitWithCode(code);
            return;
        }
        boolean network = "Z1011".equals(code) || "Z1012".equals(code) || "2003".equals(code);
        IDTLoadingFragment.IMessageBoxCB callback = network ? new LoadingDialogCallback(this, code) : new RetryDialogCallback(this, code);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle(LanguageManager.getFaceString(this, network ? R.string.dtf_message_box_title_network : R.string.dtf_message_box_title_sys_error, network ? "dialogNetworkFailedTitle" : "dialogSDKErrTitle"))
                .setMessage(LanguageManager.getFaceString(this, network ? R.string.dtf_message_box_message_network : R.string.dtf_message_box_message_sys_error, network ? "dialogNetworkFailedMsg" : "dialogSDKErrMsg"))
                .setCancelable(false)
                .setPositiveButton(LanguageManager.getFaceString(this, network ? R.string.dtf_message_box_btn_retry_ok : R.string.dtf_message_box_btn_ok_tip, "dialogNetworkFailedConfirm"), (d, w) -> callback.onOK());
        if (network) {
            dialog.setNegativeButton(LanguageManager.getFaceString(this, R.string.dtf_message_box_btn_retry_exit, "dialogNetworkFailedCancel"), (d, w) -> callback.onCancel());
        }
        dialog.show();
    }

    /** Ends the verification with code; the caller hears it. */
    public void exitWithCode(String code) {
        ToygerConfig.getInstance().sendResult(code, null);
        finish();
    }

    /** The user closed the page (type 1: the close button). */
    public void close(int type) {
        RecordService.getInstance().recordEvent(2, "userBack", "type", String.valueOf(type));
        exitWithCode("Z1008");
    }

    @Override
    public void onBackPressed() {
        close(2);
    }
}
