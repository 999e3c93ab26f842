/*
 * Stand-in for the face-liveness SDK's front (com.alipay.face.api), which is not served: only the
 * members this app calls. The face library in the tree is not joined to it yet, so verification
 * answers that it is not available on this device.
 */
package com.alipay.face.api;

/** Receives the result of one verification; returns whether the caller handled it. */
public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
