/*
 * Static factory, the only way outside the package to get a ZIMFacade.
 */
package com.veldavan.face.api;

import android.content.Context;

/** Creates the front for a verification started from the given activity. */
public final class ZIMFacadeBuilder {
    private ZIMFacadeBuilder() {
    }

    public static ZIMFacade create(Context context) {
        return new ZIMFacade(context);
    }
}
