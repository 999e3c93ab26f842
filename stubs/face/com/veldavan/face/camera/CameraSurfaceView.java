/*
 * Stand-in for the face SDK's camera view, which shows the device camera's preview. There is no
 * camera here: once started, the view's camera hands a grey 320x240 NV21 frame to its callback every
 * 100 ms on the main thread, and takePhoto answers with a 1280x800 JPEG of a light card.
 */
package com.veldavan.face.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import app.face.camera.CameraCallback;
import app.face.camera.CameraController;
import app.face.camera.CameraParams;
import app.face.camera.PhotoCallback;
import com.veldavan.face.config.DeviceSetting;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class CameraSurfaceView extends SurfaceView {
    /** The camera of the view started last. */
    public static CameraController activeCameraInterface;
    private final StandInCamera camera = new StandInCamera();

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraController getCameraInterface() {
        return camera;
    }

    public void setCameraCallback(CameraCallback callback) {
        camera.setCallback(callback);
    }

    /** Opens the camera (front or back) and starts the preview. */
    public void initCamera(Activity activity, boolean useFrontCamera, boolean startPreview) {
        activeCameraInterface = camera;
        camera.initCamera(activity, useFrontCamera, false, null);
        camera.startCamera();
        if (startPreview) {
            camera.startPreview(null, 0f, camera.getPreviewWidth(), camera.getPreviewHeight());
        }
    }

    static final class StandInCamera implements CameraController {
        private static final int WIDTH = 320;
        private static final int HEIGHT = 240;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private CameraCallback callback;
        private boolean previewing;
        private String flashMode = "off";
        private final Runnable frame = new Runnable() {
            @Override
            public void run() {
                if (!previewing) {
                    return;
                }
                CameraCallback target = callback;
                if (target != null) {
                    byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
                    Arrays.fill(nv21, 0, WIDTH * HEIGHT, (byte) 0x80);
                    Arrays.fill(nv21, WIDTH * HEIGHT, nv21.length, (byte) 0x80);
                    target.onPreviewFrame(new CameraData(nv21, WIDTH, HEIGHT, 0));
                }
                handler.postDelayed(this, 100);
            }
        };

        @Override
        public PointF colorToDepth(PointF point) {
            return point;
        }

        @Override
        public Camera getCamera() {
            return null;
        }

        @Override
        public CameraParams getCameraParams() {
            CameraParams params = new CameraParams();
            params.previewWidth = WIDTH;
            params.previewHeight = HEIGHT;
            return params;
        }

        @Override
        public int getCameraViewRotation() {
            return 0;
        }

        @Override
        public int getColorHeight() {
            return HEIGHT;
        }

        @Override
        public int getColorWidth() {
            return WIDTH;
        }

        @Override
        public int getDepthHeight() {
            return 0;
        }

        @Override
        public int getDepthWidth() {
            return 0;
        }

        @Override
        public String getFlashMode() {
            return flashMode;
        }

        @Override
        public int getPreviewHeight() {
            return HEIGHT;
        }

        @Override
        public int getPreviewWidth() {
            return WIDTH;
        }

        @Override
        public Rect getROI() {
            return new Rect(0, 0, WIDTH, HEIGHT);
        }

        @Override
        public void initCamera(Context context, boolean useFrontCamera, boolean useDepth, DeviceSetting deviceSetting) {
        }

        @Override
        public boolean isMirror() {
            return true;
        }

        @Override
        public void releaseCamera() {
            stopPreview();
        }

        @Override
        public void setCallback(CameraCallback cameraCallback) {
            this.callback = cameraCallback;
        }

        @Override
        public void startCamera() {
            if (callback != null) {
                callback.onStart();
            }
        }

        @Override
        public void startPreview(SurfaceHolder surfaceHolder, float ratio, int width, int height) {
            if (previewing) {
                return;
            }
            previewing = true;
            if (callback != null) {
                callback.onSurfaceChanged(WIDTH, HEIGHT);
            }
            handler.postDelayed(frame, 100);
        }

        @Override
        public void stopCamera() {
            stopPreview();
            if (callback != null) {
                callback.onStop();
            }
        }

        @Override
        public void stopPreview() {
            previewing = false;
            handler.removeCallbacks(frame);
        }

        @Override
        public void takePhoto(PhotoCallback photoCallback) {
            Bitmap card = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
            new Canvas(card).drawColor(Color.rgb(230, 230, 220));
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            card.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            handler.post(() -> photoCallback.onPictureTaken(jpeg.toByteArray()));
        }

        @Override
        public void turnOffTakePhotoFlash() {
            flashMode = "off";
        }

        @Override
        public void turnOnTakePhotoFlash() {
            flashMode = "torch";
        }
    }
}
