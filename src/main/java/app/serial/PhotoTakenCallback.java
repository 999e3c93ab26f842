/*
 * Decodes the camera's JPEG, stores the bitmap on the timer's camera callback and passes it to
 * that callback's page when one is attached. timer must be set first.
 */
package app.serial;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import app.face.camera.PhotoCallback;
import ocr.fragment.StageTimer;

/** Hands the card photo the camera took to the photo page, which shows it for confirming. */
public final class PhotoTakenCallback implements PhotoCallback {
    public StageTimer timer;
    /** The camera that took it, stopped on the photo until the user retakes. */
    public Camera camera;

    @Override
    public void onPictureTaken(byte[] jpeg) {
        // Undecodable bytes give a null bitmap, which is stored and passed on as is.
        Bitmap photo = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        timer.cameraCallback.previewBitmap = photo;
        if (timer.cameraCallback.callback != null) {
            timer.cameraCallback.callback.setTakenPicture(photo);
        }
    }
}
