/*
 * Connects WishControlHost to the face SDK. getVoiceConfig reads the Android voice config from the
 * current client config, or returns null when none is set. setVoiceNativeState sends the flag as
 * the string "true" or "false" to the face service under code 103. It does nothing when there is
 * no service and discards any exception.
 */
package dtf.ui;

import com.veldavan.face.ToygerConfig;
import com.veldavan.face.config.VoiceConfig;
import com.veldavan.toyger.base.face.ToygerFaceService;

import app.face.ui.WishControlHost;
import facesdk.FaceSdk;

public final class VoiceSupport implements WishControlHost.WishListener {
    @Override
    public final VoiceConfig getVoiceConfig() {
        if (ToygerConfig.getInstance().getAndroidClientConfig() != null) {
            return ToygerConfig.getInstance().getAndroidClientConfig().getAndroidVoiceConfig();
        }
        return null;
    }

    @Override
    public final void setVoiceNativeState(boolean z) {
        ToygerFaceService faceService = FaceSdk.INSTANCE.faceService;
        if (faceService != null) {
            try {
                faceService.updateNativeState(103, String.valueOf(z));
            } catch (Exception unused) {
            }
        }
    }
}
