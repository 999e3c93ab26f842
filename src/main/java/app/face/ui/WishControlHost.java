package app.face.ui;

import com.veldavan.face.config.VoiceConfig;

/**
 * Lets a host register a WishListener, which gives the voice prompt config and switches the
 * algorithm's voice state.
 */
public interface WishControlHost {

    public interface WishListener {
        VoiceConfig getVoiceConfig();

        void setVoiceNativeState(boolean on);
    }

    void setWishControlCallback(WishListener wishListener);
}
