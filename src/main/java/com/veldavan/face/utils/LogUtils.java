/*
 * Wraps RecordService: needLog reads its file-log flag, and save records one net log event made of
 * certify id, API and content pairs.
 */
package com.veldavan.face.utils;

import com.veldavan.face.log.RecordService;

/** Request/response logging of the library's server calls, on when file logging is. */
public class LogUtils {
    public static boolean needLog() {
        return RecordService.NEED_FILE_LOG;
    }

    /**
     * save doesn't check needLog itself, so callers check it first when logging should follow that
     * flag.
     */
    public static void save(String certifyId, String api, String content) {
        RecordService.getInstance().recordEvent(1, "netLog", "certifyId", certifyId, "api", api, "content", content);
    }
}
