/*
 * Declares the operations a camera client drives: set up with initCamera, start and stop the
 * camera and its preview, take photos, and switch the photo flash. It can also report the color,
 * depth and preview sizes, the rotation, the mirroring and a region of interest. Events and frames
 * come back through the CameraCallback given to setCallback.
 */
package app.face.camera;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.veldavan.face.config.DeviceSetting;

public interface CameraController {
    /**
     * Takes a point in color-image coordinates and returns a point; the mapping is left to
     * implementations.
     */
    PointF colorToDepth(PointF point);

    Camera getCamera();

    CameraParams getCameraParams();

    int getCameraViewRotation();

    int getColorHeight();

    int getColorWidth();

    int getDepthHeight();

    int getDepthWidth();

    String getFlashMode();

    int getPreviewHeight();

    int getPreviewWidth();

    Rect getROI();

    void initCamera(Context context, boolean useFrontCamera, boolean useDepth, DeviceSetting deviceSetting);

    boolean isMirror();

    void releaseCamera();

    void setCallback(CameraCallback cameraCallback);

    void startCamera();

    void startPreview(SurfaceHolder surfaceHolder, float ratio, int width, int height);

    void stopCamera();

    void stopPreview();

    void takePhoto(PhotoCallback photoCallback);

    void turnOffTakePhotoFlash();

    void turnOnTakePhotoFlash();
}
