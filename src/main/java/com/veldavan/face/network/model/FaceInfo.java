package com.veldavan.face.network.model;

import android.graphics.Rect;

/** One face in an uploaded image. */
public class FaceInfo {
    public Rect rect;
    public float confidence;
    public String feaVersion;
}
