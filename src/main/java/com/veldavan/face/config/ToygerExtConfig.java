/*
 * Static checks on the protocol received at init, which report through RecordService.
 */
package com.veldavan.face.config;

import com.veldavan.face.ToygerConfig;
import com.veldavan.face.log.RecordService;

/** Checks of the protocol received at init. */
public class ToygerExtConfig {
    /** A wish flow needs a client config to capture the face; returns the error code, or null. */
    public static String checkWishProtocol(WishConfig wishConfig, Protocol protocol, String raw) {
        // Without a wish config nothing further is required, so null means no error.
        if (wishConfig == null) {
            return null;
        }
        // protocol must not be null. The raw text is logged at error level before returning Z1025,
        // which ZIMResponse.codeOf maps to 2006.
        if (protocol.protocolContent == null || protocol.protocolContent.androidClientConfig == null) {
            RecordService.getInstance().recordEvent(4, "wishProtocol", "protocol", raw);
            return "Z1025";
        }
        return null;
    }

    /** Records the client config that the flow will run with. */
    public static void checkProtocol() {
        AndroidClientConfig config = ToygerConfig.getInstance().getAndroidClientConfig();
        // Logs only "true" or "false" for whether a client config exists; nothing here stops the
        // flow.
        RecordService.getInstance().recordEvent(2, "checkProtocol",
                "clientConfig", String.valueOf(config != null));
    }
}
