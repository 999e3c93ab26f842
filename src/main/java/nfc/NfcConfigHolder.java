package nfc;

import com.alibaba.fastjson.JSON;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.nfc.ui.NFCConfig;
import com.veldavan.face.utils.CustomConfigUtil;

public final class NfcConfigHolder {
    public static NfcConfigHolder instance = null;
    public static boolean loaded = false;
    public static NFCConfig config = null;

    public static NfcConfigHolder getInstance() {
        if (instance == null) {
            synchronized (NfcConfigHolder.class) {
                if (instance == null) {
                    instance = new NfcConfigHolder();
                }
            }
        }
        return instance;
    }

    // Parses the custom NFC configuration once; falls back to defaults when it is missing or invalid.
    public static NFCConfig getConfig() {
        if (!loaded) {
            synchronized (NfcConfigHolder.class) {
                try {
                    config = (NFCConfig) JSON.toJavaObject(CustomConfigUtil.d, NFCConfig.class);
                } catch (Throwable error) {
                    RecordService.getInstance().recordException(error);
                }
                // Set even after a parse failure, so a bad configuration is parsed and logged only
                // once.
                loaded = true;
            }
        }
        // Covers both a failed parse and one that produced null, so getConfig never returns null.
        if (config == null) {
            config = new NFCConfig();
        }
        return config;
    }
}
