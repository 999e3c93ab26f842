/*
 * Builds the wish variant from the server's text, or returns null when there is none.
 */
package com.veldavan.face.config;

import android.text.TextUtils;
import com.alibaba.fastjson.JSON;

/** The "read this sentence aloud" variant of the flow; null when the server sends none. */
public class WishConfig {
    public String wishContent;
    public String controlConfig;

    public static WishConfig parse(String wishContent, String controlConfig) {
        if (TextUtils.isEmpty(wishContent)) {
            return null;
        }
        WishConfig config = JSON.parseObject(wishContent, WishConfig.class);
        // If the text parses to null, an empty config is used so the raw strings are still kept.
        // wishContent is always overwritten with the raw text, whatever the JSON held.
        if (config == null) {
            config = new WishConfig();
        }
        config.wishContent = wishContent;
        config.controlConfig = controlConfig;
        return config;
    }
}
