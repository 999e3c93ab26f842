/*
 * The result passed to ZIMCallback, plus the mapping from the library's string codes to the
 * integer codes the caller checks.
 */
package com.veldavan.face.api;

/**
 * The outcome of a verification: {@link #CODE_SUCCESS} is a pass; any other code a failure, with
 * the library's own code (e.g. "Z1008") at the start of the reason.
 */
public class ZIMResponse {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_SYSTEM_ERROR = 1001;
    public static final int CODE_CANCEL = 1003;
    public static final int CODE_NETWORK_ERROR = 2002;
    public static final int CODE_FAILED = 2006;

    public int code;
    public String reason;

    public ZIMResponse(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    /** Maps the library's code: Z5120 pass, Z1008 cancelled by the user, Z1001 system error, network codes. */
    public static int codeOf(String libraryCode) {
        if ("Z5120".equals(libraryCode)) {
            return CODE_SUCCESS;
        }
        if ("Z1008".equals(libraryCode)) {
            return CODE_CANCEL;
        }
        if ("Z1001".equals(libraryCode)) {
            return CODE_SYSTEM_ERROR;
        }
        if ("Z1011".equals(libraryCode) || "Z1012".equals(libraryCode)) {
            return CODE_NETWORK_ERROR;
        }
        // Every unlisted code, including null, falls through to CODE_FAILED. For example,
        // codeOf("Z1012") gives 2002, while codeOf("Z1025") gives 2006.
        return CODE_FAILED;
    }
}
