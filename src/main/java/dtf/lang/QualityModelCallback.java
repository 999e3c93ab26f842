/*
 * Relays a quality model download's outcome to ModelManager, which answers every callback queued
 * under "QUALITY" and clears that queue.
 */
package dtf.lang;

import com.veldavan.face.network.APICallback;

public final class QualityModelCallback implements APICallback {
    @Override
    public void onSuccess(Object result) {
        String key = (String) result;
        ModelManager.notifySuccess("QUALITY");
    }

    @Override
    public void onError(String code, String message, String recordId) {
        ModelManager.notifyError("QUALITY", code, message, recordId);
    }
}
