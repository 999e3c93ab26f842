/*
 * Relays a RAW model download's outcome to ModelManager, which answers every callback queued under
 * "RAW" and clears it.
 */
package dtf.lang;

import com.veldavan.face.network.APICallback;

public final class RawModelCallback implements APICallback {
    @Override
    public void onSuccess(Object result) {
        String key = (String) result;
        ModelManager.notifySuccess("RAW");
    }

    @Override
    public void onError(String code, String message, String recordId) {
        ModelManager.notifyError("RAW", code, message, recordId);
    }
}
