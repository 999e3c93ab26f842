/*
 * Reads boolean switches from the client config's ext params and keeps static choices derived from
 * them. isConfigEnabled goes through the ToygerConfig singleton on every call, so a switch read
 * before the config arrives is false. The static ints are shared by every caller in the process.
 */
package com.veldavan.face.utils;

import com.alibaba.fastjson.JSONObject;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.config.AndroidClientConfig;

/** Switches of the client config's ext params, and the choices made from them for this flow. */
public final class ClientConfigUtil {
    /** Whether the network calls share a thread pool (1) or not (0), from OKHTTP_USE_THREAD_POOL. */
    public static int threadPoolMode;

    /** Whether the OCR page offers the album besides the camera: -1 not decided yet, 0 no, 1 yes. */
    public static int photoSourceMode = -1;
    public static int albumSourceState = -1;

    /** True when the client config's ext params switch name on. */
    public static boolean isConfigEnabled(String name) {
        AndroidClientConfig config = ToygerConfig.getInstance().getAndroidClientConfig();
        JSONObject ext = config != null ? config.clientExtParams : null;
        // A missing config, missing ext params, an absent key or any value other than true all
        // give false. Boolean.TRUE.equals also covers the null that getBoolean returns for an
        // absent key.
        return ext != null && Boolean.TRUE.equals(ext.getBoolean(name));
    }

    /** A photo source (OCR_SOURCE_ALBUM ...) is offered when the config switches it on. */
    public static boolean isSourceAvailable(String source) {
        return isConfigEnabled(source);
    }
}
