/*
 * Stand-in for the face SDK's native face algorithm (toyger), which runs as native code on the
 * device. It reports a face found in the frame handed to it: the frame becomes the best image,
 * with the face in the middle third and full quality.
 */
package com.veldavan.toyger.base.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import com.veldavan.toyger.base.ToygerBiometricInfo;
import com.veldavan.toyger.base.algorithm.TGFaceAttr;
import java.io.ByteArrayOutputStream;

public class ToygerFaceService {
    private ToygerFaceCallback callback;

    public boolean init(Context context, boolean highQuality, ToygerFaceCallback callback) {
        this.callback = callback;
        return true;
    }

    /** Takes one NV21 frame. */
    public void processImage(byte[] nv21, int width, int height, int rotation) {
        ToygerFaceCallback target = callback;
        if (target == null) {
            return;
        }
        // The frame's brightness (the Y plane) as a grey picture, as JPEG.
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int y = nv21[i] & 0xff;
            pixels[i] = 0xff000000 | y << 16 | y << 8 | y;
        }
        Bitmap picture = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        TGFaceAttr attr = new TGFaceAttr();
        attr.quality = 100f;
        attr.confidence = 1f;
        ToygerBiometricInfo info = new ToygerBiometricInfo();
        target.onComplete(info, attr, jpeg.toByteArray(), new Rect(width / 3, height / 3, width * 2 / 3, height * 2 / 3));
    }

    /** The algorithm's state switches (pause, action shown, region ...); the stand-in has none. */
    public void updateNativeState(int state, String value) {
    }

    public void reset() {
    }

    public void release() {
        callback = null;
    }
}
