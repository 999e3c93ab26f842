/*
 * Holder for one camera frame. The fields are final, but the byte array is stored by reference,
 * not copied, so its contents can still change.
 */
package com.veldavan.face.camera;

/** One preview frame of the camera: NV21 bytes, their size and how far the picture is turned. */
public class CameraData {
    public final byte[] data;
    public final int width;
    public final int height;
    public final int rotation;

    public CameraData(byte[] data, int width, int height, int rotation) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
