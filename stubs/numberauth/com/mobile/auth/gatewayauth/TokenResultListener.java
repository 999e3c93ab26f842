// Stand-in for the carrier one-click number login SDK (Aliyun number authentication), a sign-in
// service not rebuilt here; only the members this app calls.
package com.mobile.auth.gatewayauth;

/** Receives the outcome of an environment check or a login-token request. */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
