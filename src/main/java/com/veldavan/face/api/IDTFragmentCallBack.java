package com.veldavan.face.api;

/** Camera events the face page reacts to. */
public interface IDTFragmentCallBack {
    /** type 0: preview started; 1: the first frames arrived, the cover may go. */
    void onCameraPreviewBegin(int type);
}
