// Stand-in for the Tencent IM SDK (not served here), with only the members this app calls.
package com.tencent.imsdk.v2;

/** Told of each message that arrives for the logged-in user. */
public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
