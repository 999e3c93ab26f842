/*
 * Relays a face model download's outcome to ModelManager, which answers every callback queued
 * under "FACE" and then clears that queue.
 */
package dtf.lang;

import com.veldavan.face.network.APICallback;

public final class FaceModelCallback implements APICallback {
    @Override
    public void onSuccess(Object result) {
        String key = (String) result;
        ModelManager.notifySuccess("FACE");
    }

    @Override
    public void onError(String code, String message, String recordId) {
        ModelManager.notifyError("FACE", code, message, recordId);
    }
}
