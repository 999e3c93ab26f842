/*
 * Contract between the face scan page and the presenter that drives it. The presenter takes the
 * camera and photinus containers to attach its views, then pushes scan progress into the page:
 * tips, countdown, retries, colour updates, and the start and end of verification. The page
 * reports close, back, face-region and audio events through the two nested callbacks handed to it.
 */
package com.veldavan.face.api;

import android.os.Bundle;
import android.widget.FrameLayout;
import java.util.Map;

/** The face scan page as FaceScanPresenter drives it. */
public interface IDTFragment extends IDTFragmentCallBack, IDTUICallBack {
    FrameLayout getCameraContainer();

    FrameLayout getPhotinusContainer();

    boolean hasShowMessageBox();

    void hideMessageBox();

    boolean isActive();

    /** True when the page handled back itself. */
    boolean onBackPressed();

    void onCameraPreviewEnd();

    void onCameraSizeChanged(double width, double height);

    void onFaceTipsUpdateFace(String actionTitle, String promptTitle, Bundle extra);

    void onPhotinusBegin();

    void onPhotinusColorUpdate(int color);

    void onPhotinusEnd();

    void onPhotinusInterrupt();

    void onRetry(int retryCount);

    void onTimeChanged(int remaining, int total);

    void onUILoadSuccess();

    void onVerifyBegin();

    void onVerifyEnd();

    void setCloseCallBack(ICloseCallBack callBack);

    void setDTCallBack(IDTCallBack callBack);

    interface ICloseCallBack {
        void onClose();

        void onBack();
    }

    interface IDTCallBack {
        void onFaceRegionChange(Map<String, Object> region);

        void onElderAudioSwitch(boolean audioSwitch);
    }
}
