/*
 * Forwards the answer of a device-info upload to an optional APICallback, recording a failure's
 * status before reporting it.
 */
package app.verify;

import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.APICallback;
import facadeverify.RequestCallback;

/** Answer of UploadDeviceInfos: the log upload only reports whether the server took it. */
public final class UploadInfosCallback implements RequestCallback {
    private final APICallback callback;

    public UploadInfosCallback(APICallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int status, String body, Object request, String extraInfo) {
        // The callback may be null, which makes the upload fire-and-forget; a success then does
        // nothing.
        if (callback != null) {
            callback.onSuccess(body);
        }
    }

    @Override
    public void onError(int status, String body, Object request, String extraInfo) {
        // The failure is logged even when no callback is set, so failed uploads still leave a
        // record.
        RecordService.getInstance().recordEvent(3, "uploadDeviceInfos", "status", String.valueOf(status));
        if (callback != null) {
            callback.onError(String.valueOf(status), body, null);
        }
    }
}
