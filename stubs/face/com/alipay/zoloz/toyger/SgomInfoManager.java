/*
 * Stand-in for the face SDK's device-security part (native on the device), which collects a
 * device token for the server's risk check. The stand-in has no token: every query answers null.
 */
package com.alipay.zoloz.toyger;

public class SgomInfoManager {
    /** Receives the security part's crashes. */
    public static IReport sReportCrash;

    /** Tells the security part about a step of the flow; answers its value for the step, none here. */
    public static String updateSgomInfo(int step, String value) {
        return null;
    }

    public static void updateToken() {
    }

    public static String getTokenResult(String key) {
        return null;
    }

    public interface IReport {
        void onReport(String module, String event, Throwable error);
    }
}
