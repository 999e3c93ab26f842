/*
 * Stand-in for the face-liveness SDK's front (com.alipay.face.api), which is not served: only the
 * members this app calls.
 */
package com.alipay.face.api;

/** The outcome of a verification: 1000 is success, any other code a failure with its reason. */
public class ZIMResponse {
    public int code;
    public String reason;

    public ZIMResponse(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
