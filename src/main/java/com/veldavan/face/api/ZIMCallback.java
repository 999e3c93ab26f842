/*
 * Single-method callback that ToygerConfig.sendResult invokes with the mapped result.
 */
package com.veldavan.face.api;

/** Receives the result of one verification; returns whether the caller handled it. */
public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
