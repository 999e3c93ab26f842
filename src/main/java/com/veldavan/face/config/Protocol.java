/*
 * Wraps the protocol text sent by the server. parse turns content into ProtocolContent and fills
 * in a missing token, and isValid becomes true only after a parse that produced content.
 */
package com.veldavan.face.config;

import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/** The protocol as the server sends it: its content as JSON text, parsed on demand. */
public class Protocol {
    public String content;
    public ProtocolContent protocolContent;
    public JSONObject extParams;

    /** Parses the content; the token given at init is used when the content carries none. */
    public void parse(String token) {
        if (TextUtils.isEmpty(content)) {
            // Empty content leaves protocolContent untouched, so on a fresh object isValid stays
            // false.
            return;
        }
        protocolContent = JSON.parseObject(content, ProtocolContent.class);
        if (protocolContent != null && TextUtils.isEmpty(protocolContent.token)) {
            protocolContent.token = token;
        }
    }

    public void parseExtParams(String ext) {
        // Empty ext gives an empty object rather than null, so readers can look up keys directly.
        extParams = TextUtils.isEmpty(ext) ? new JSONObject() : JSON.parseObject(ext);
    }

    public boolean isValid() {
        return protocolContent != null;
    }
}
