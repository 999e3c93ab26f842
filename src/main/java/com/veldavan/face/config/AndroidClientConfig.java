/*
 * Filled by fastjson as part of ProtocolContent. ToygerConfig reads its switches from
 * clientExtParams. The nested capture, upload, navigation and voice objects are null when the
 * server omits them.
 */
package com.veldavan.face.config;

import com.alibaba.fastjson.JSONObject;
import java.util.Map;

/** The Android part of the verification protocol sent by the server at init. */
public class AndroidClientConfig {
    /** Extra switches by name (LOG_UPLOAD, NEED_BACKUP_URL, LV_FACE_MODEL ...). */
    public JSONObject clientExtParams;
    /** Audio prompt name to download link. */
    public Map<String, String> suitable;
    public String token;
    public Coll coll;
    public Upload upload;
    public Navi navi;
    public VoiceConfig androidVoiceConfig;
    public String verifyMode;
    public String algorithm;
    public boolean qualityConfig;

    public Coll getColl() {
        return coll;
    }

    public Upload getUpload() {
        return upload;
    }

    public Navi getNavi() {
        return navi;
    }

    public VoiceConfig getAndroidVoiceConfig() {
        return androidVoiceConfig;
    }

    public String getVerifyMode() {
        return verifyMode;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public boolean enableQualityConfig() {
        return qualityConfig;
    }
}
