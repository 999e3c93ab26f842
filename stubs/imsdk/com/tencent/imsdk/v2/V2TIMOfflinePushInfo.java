// Stand-in for the Tencent IM SDK (not served here), with only the members this app calls.
package com.tencent.imsdk.v2;

/** Offline push settings of a message; the app always passes null, and this stand-in pushes nothing. */
public class V2TIMOfflinePushInfo {
}
