/*
 * A result callback: a pass carries no data, while the failure paths carry the server's codes,
 * messages and raw response.
 */
package app.listener;

/** Hears how the server judged a verification: passed, failed validation, or an error. */
public interface NfcVerifyListener {
    void onSuccess();

    void onValidateFail(String subCode, String subMessage, String response);

    void onError(String code, String message);

    void onServerError(String code, String response);

    /** The server asks for another step (code 3003 for a pending flow). */
    void onNextVerify(int step, String message);
}
