/*
 * Three-outcome callback; both failure methods carry the same code and message pair.
 */
package baseverify;

/** Answer of the init request: the protocol, its ext params and the wish config, or the failure. */
public interface NetCallback {
    void onSuccess(String protocol, String extParams, String wishConfig);

    void onError(String code, String message);

    void onServerError(String code, String message);
}
