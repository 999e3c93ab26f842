/*
 * Stand-in for the face SDK's native face algorithm (toyger): the quality of a found face.
 */
package com.veldavan.toyger.base.algorithm;

public class TGFaceAttr {
    public float quality;
    public float confidence;
}
