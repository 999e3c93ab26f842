// Stand-in for the Tencent IM SDK (not served here), with only the members this app calls.
package com.tencent.imsdk.v2;

/** Result of an operation that returns no value. */
public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
