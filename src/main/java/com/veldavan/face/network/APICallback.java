/*
 * Generic two-way answer for a library request, where T is the type of the parsed result.
 */
package com.veldavan.face.network;

/** Answer of one library request: the result on success, or a code, message and error type. */
public interface APICallback<T> {
    void onSuccess(T result);

    void onError(String code, String message, String errorType);
}
