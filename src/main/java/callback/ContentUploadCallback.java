/*
 * Adapter that routes every verify outcome into one abstract sendErrorCode(code, subCode), so a
 * subclass implements only that method. The second argument carries the message for errors and is
 * null for a pass or a server error. For onNextVerify, the step number becomes the code.
 */
package callback;

import app.upload.VerifyTask;

/**
 * The face page's listener of its verify task: each outcome closes the page with its code
 * (Z5120 for a pass, the server's sub code for a failed validation).
 */
public abstract class ContentUploadCallback extends VerifyTask.VerifyListenerAdapter {
    public abstract void sendErrorCode(String code, String subCode);

    @Override
    public void onSuccess() {
        sendErrorCode("Z5120", null);
    }

    @Override
    public void onValidateFail(String subCode, String subMessage, String response) {
        sendErrorCode(subCode, subMessage);
    }

    @Override
    public void onError(String code, String message) {
        sendErrorCode(code, message);
    }

    @Override
    public void onServerError(String code, String response) {
        // The raw response is dropped; only the code reaches the page.
        sendErrorCode(code, null);
    }

    @Override
    public void onNextVerify(int step, String message) {
        // The step number is turned into text and passed where an error code normally goes.
        sendErrorCode(String.valueOf(step), message);
    }

    /** A failed upload alone doesn't stop the verification: the server judges what arrived. */
    @Override
    public boolean onContentUploadFailed(VerifyTask task, java.util.List<android.util.Pair<Integer, String>> errors) {
        return false;
    }
}
