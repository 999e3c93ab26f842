/*
 * Stand-in for the face-liveness SDK's front (com.alipay.face.api), which is not served: only the
 * members this app calls.
 */
package com.alipay.face.api;

import android.content.Context;

public final class ZIMFacadeBuilder {
    private ZIMFacadeBuilder() {
    }

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
