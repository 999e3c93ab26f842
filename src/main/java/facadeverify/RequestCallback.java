/*
 * Callback with two outcomes for one server request; each receives the status, body, request and
 * extra info.
 */
package facadeverify;

/** Answer of one request to the verification server: HTTP status and body. */
public interface RequestCallback {
    void onSuccess(int status, String body, Object request, String extraInfo);

    void onError(int status, String body, Object request, String extraInfo);
}
