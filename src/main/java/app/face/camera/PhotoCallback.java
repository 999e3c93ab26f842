/*
 * A single-method callback that hands over the captured picture's encoded bytes.
 */
package app.face.camera;

/** Receives the picture a CameraController took, as JPEG. */
public interface PhotoCallback {
    void onPictureTaken(byte[] jpeg);
}
