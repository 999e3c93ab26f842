/*
 * Navigation flag parsed from the client config; it is false when the server omits it.
 */
package com.veldavan.face.config;

/** Navigation options of the client config: whether the rare-character name page is shown. */
public class Navi {
    public boolean needRareCharUi;

    public boolean isNeedRareCharUi() {
        return needRareCharUi;
    }
}
