/*
 * Sends Handler messages, keyed by their what code, to the FaceScanPresenter this callback wraps,
 * so each scan event runs on the handler's thread. Most codes pass the message arguments to one
 * presenter method. A few also drive the photinus view, the biz fragment callbacks, the FaceSdk
 * native state, or an avatar fade whose end AvatarFadeListener handles. Every message, known or
 * not, is reported as handled.
 */
package app.face.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.veldavan.face.api.IDTFragmentCallBack;
import com.veldavan.toyger.base.face.ToygerFaceService;

import dtf.lang.FaceCountDown;
import facesdk.FaceSdk;

public final class FaceMessageCallback implements Handler.Callback {
    /**
     * Target of every dispatched message; AvatarFadeListener also reaches the presenter through
     * this field to hide the avatar after the fade.
     */
    public final FaceScanPresenter presenter;

    public FaceMessageCallback(FaceScanPresenter a_) {
        this.presenter = a_;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        // Codes 917, 923 and 924 are tested first, then 901–904 and 910–914 in two switches; any
        // other code falls through both and does nothing.
        int i = message.what;
        FaceScanPresenter scanPresenter = this.presenter;
        if (i != 917) {
            if (i != 923) {
                if (i != 924) {
                    switch (i) {
                        case 901:
                            scanPresenter.onCameraSizeChanged(message.arg1, message.arg2);
                            break;
                        case 902:
                            scanPresenter.onFaceComplete();
                            break;
                        case 903:
                            scanPresenter.onErrorCode((String) message.obj);
                            break;
                        case 904:
                            // peekData returns the message's Bundle without creating one, so the
                            // presenter may receive null when no data was attached.
                            scanPresenter.showFaceTips(message.arg1, message.arg2, message.peekData());
                            break;
                        default:
                            switch (i) {
                                case 910:
                                    scanPresenter.retryFaceScan();
                                    break;
                                case 911:
                                    scanPresenter.startPhotinus();
                                    break;
                                case 912:
                                    scanPresenter.onChangePhotinusColor(message.arg1);
                                    break;
                                case 913:
                                    // Order matters here: detect infos are generated and the
                                    // countdown handler's pending what-0 messages are removed.
                                    // Then the avatar is shown, photinus end is reported when
                                    // photinus is enabled, and only after that is the fragment
                                    // told verification begins.
                                    scanPresenter.generateFaceDetectInfos(true);
                                    FaceCountDown faceCountDown = scanPresenter.mCountDown;
                                    if (faceCountDown != null) {
                                        Handler handler = faceCountDown.handler;
                                        handler.removeMessages(0);
                                        handler.removeCallbacks(null);
                                    }
                                    scanPresenter.showAvatar(true, true);
                                    if (FaceSdk.INSTANCE.photinusEnabled) {
                                        scanPresenter.mBizFragment.onPhotinusEnd();
                                    }
                                    scanPresenter.mBizFragment.onVerifyBegin();
                                    break;
                                case 914:
                                    FaceSdk faceSdk = FaceSdk.INSTANCE;
                                    int action = message.arg1;
                                    ToygerFaceService toygerFaceService = faceSdk.faceService;
                                    if (toygerFaceService != null) {
                                        try {
                                            // The action index from arg1 goes to the native
                                            // service as a string. Failures are swallowed and a
                                            // missing service skips the call, but
                                            // currentShowAction is still updated below.
                                            toygerFaceService.updateNativeState(106, String.valueOf(action));
                                        } catch (Exception unused) {
                                        }
                                    }
                                    scanPresenter.currentShowAction = message.arg1;
                                    break;
                            }
                    }
                } else {
                    scanPresenter.mBizFragment.onPhotinusEnd();
                    View view = scanPresenter.mPhotinusView;
                    if (view != null) {
                        // Color 0 is fully transparent, so this clears whatever photinus color was
                        // last shown.
                        view.setBackgroundColor(0);
                    }
                }
            } else {
                IDTFragmentCallBack iDTFragmentCallBack = scanPresenter.mBizFragment;
                // With no biz fragment there is no preview notice and no avatar fade at all.
                if (iDTFragmentCallBack != null) {
                    iDTFragmentCallBack.onCameraPreviewBegin(1);
                    // Fades the avatar from opaque to invisible over 200 ms; AvatarFadeListener
                    // then hides it and resets the presenter's page status.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(200);
                    alphaAnimation.setAnimationListener(new AvatarFadeListener(this));
                    View view2 = scanPresenter.mAvatarView;
                    if (view2 != null) {
                        view2.startAnimation(alphaAnimation);
                    }
                }
            }
        } else {
            scanPresenter.mBizFragment.onPhotinusInterrupt();
            View view3 = scanPresenter.mPhotinusView;
            if (view3 != null) {
                view3.setBackgroundColor(0);
            }
        }
        // Returning true marks every message as handled, so the Handler's own handleMessage is not
        // called.
        return true;
    }
}
