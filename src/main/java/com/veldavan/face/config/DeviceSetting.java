/*
 * Defaults: ISP on, camera id 1, both angles 0, until parsed values replace them.
 */
package com.veldavan.face.config;

/** Camera settings for one device: which camera and how the preview is turned. */
public class DeviceSetting {
    public boolean isp = true;
    public int cameraID = 1;
    public int displayAngle;
    public int algorithmAngle;
}
