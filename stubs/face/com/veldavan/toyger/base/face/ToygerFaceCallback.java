/*
 * Stand-in for the face SDK's native face algorithm (toyger), which runs as native code on the
 * device: the callback through which the algorithm reports the face it found.
 */
package com.veldavan.toyger.base.face;

import android.graphics.Rect;
import com.veldavan.toyger.base.ToygerBiometricInfo;
import com.veldavan.toyger.base.algorithm.TGFaceAttr;

public interface ToygerFaceCallback {
    /** A face was found; bestImage is the frame as JPEG, faceRect where the face is in it. */
    void onComplete(ToygerBiometricInfo info, TGFaceAttr attr, byte[] bestImage, Rect faceRect);
}
