/*
 * A single shared instance holds the latest camera frame, which FaceSdk writes for every processed
 * frame. It also counts frames and found faces for the log until reset. decodeFrame turns NV21
 * bytes into an upright Bitmap by way of a JPEG.
 */
package facesdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import java.io.ByteArrayOutputStream;

/** The last camera frame (NV21), kept to show the still picture and to hand back with the result. */
public final class FrameCache {
    public static final FrameCache INSTANCE = new FrameCache();

    public byte[] rawData;
    public int width;
    public int height;
    public int rotation;
    public Bitmap cachedBitmap;
    /** Frames seen and faces found since the last reset, for the log. */
    private int frames;
    private int faces;

    /**
     * Stores the array reference, not a copy; faceFound affects only the face counter.
     */
    public synchronized void put(byte[] data, int width, int height, int rotation, boolean faceFound) {
        this.rawData = data;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        frames++;
        if (faceFound) {
            faces++;
        }
    }

    /** The frame as a picture turned upright, or null when there is none. */
    public Bitmap decodeFrame(int width, int height, int rotation, byte[] data) {
        // A missing frame or a non-positive size returns null before any decoding.
        if (data == null || width <= 0 || height <= 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // YuvImage can only compress, so the frame goes through a JPEG at quality 90, which
        // BitmapFactory then decodes.
        new YuvImage(data, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, out);
        byte[] jpeg = out.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // A failed decode, or a rotation of zero, returns the bitmap as it is.
        if (bitmap == null || rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // At 90 or 270 degrees the sides swap, so 640x480 becomes 480x640; filter true smooths the
        // resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public synchronized String getStatusMessage() {
        return "frames=" + frames + ",faces=" + faces;
    }

    /**
     * Clears only the counters; the last frame and its size stay.
     */
    public synchronized void reset() {
        frames = 0;
        faces = 0;
    }
}
