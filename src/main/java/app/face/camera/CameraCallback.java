/*
 * Receives camera events: errors, preview frames, start, stop and preview surface size changes.
 */
package app.face.camera;

import com.veldavan.face.camera.CameraData;

public interface CameraCallback {
    void onError(Throwable error);

    void onPreviewFrame(CameraData cameraData);

    void onStart();

    void onStop();

    void onSurfaceChanged(double width, double height);
}
