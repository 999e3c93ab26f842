// Stand-in for the Tencent IM SDK (not served here), with only the members this app calls.
package com.tencent.imsdk.v2;

/** Settings given to V2TIMManager.initSDK. */
public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_NONE = 0;

    private int logLevel = V2TIM_LOG_NONE;

    public void setLogLevel(int logLevel) {
        // Only stored; nothing here reads the level.
        this.logLevel = logLevel;
    }
}
