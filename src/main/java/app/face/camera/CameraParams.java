/*
 * A mutable holder of the preview dimensions, read and written as public fields.
 */
package app.face.camera;

/** The camera's current preview size. */
public class CameraParams {
    public int previewWidth;
    public int previewHeight;
}
