// Stand-in for the carrier one-click number login SDK (Aliyun number authentication), a sign-in
// service not rebuilt here; only the members this app calls. One-click login is never available:
// every check and token request answers through onTokenFailed.
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Entry point of the one-click login SDK. */
public final class PhoneNumberAuthHelper {
    /** The message every request fails with. */
    public static final String UNAVAILABLE = "One-click login is not available on this device";

    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        // The SDK returns one shared instance; this stub makes a new one on each call.
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** Checks whether the network and SIM allow one-click login; always reports unavailable. */
    public void checkEnvAvailable(int type) {
        if (listener != null) {
            // The SDK passes JSON here; this stub passes plain text.
            listener.onTokenFailed(UNAVAILABLE);
        }
    }

    /** Requests the login token; always reports unavailable. */
    public void getLoginToken(Context context, int timeout) {
        if (listener != null) {
            listener.onTokenFailed(UNAVAILABLE);
        }
    }

    /** Closes the login page; there is none here. */
    public void quitLoginPage() {
    }
}
