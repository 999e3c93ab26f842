/*
 * Upload switches parsed from the client config; both are false when the server omits them.
 */
package com.veldavan.face.config;

/** What the capture uploads besides the best image. */
public class Upload {
    public boolean chameleonFrameEnable;
    public boolean photinusVideo;
}
