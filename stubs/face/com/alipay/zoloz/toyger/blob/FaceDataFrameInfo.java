/*
 * Stand-in for the face SDK's device-security part (native on the device): the last verify
 * outcome it is told, as "certifyId.code.subcode".
 */
package com.alipay.zoloz.toyger.blob;

public class FaceDataFrameInfo {
    public static volatile String info_cache;
}
