/*
 * The fastjson target of Protocol.parse; token may be filled afterwards from init, and
 * hasNextProtocol treats a null list the same as an empty one.
 */
package com.veldavan.face.config;

import java.util.List;

/** The parsed verification protocol: client and document configs, the token and the sampling. */
public class ProtocolContent {
    public String token;
    public String type;
    public String sampleMode;
    public AndroidClientConfig androidClientConfig;
    public AndroidDocConfig docConfig;
    /** Flows that follow this one (e.g. OCR after the face); empty when the face is the last. */
    public List<String> nextProtocols;

    public boolean hasNextProtocol() {
        return nextProtocols != null && !nextProtocols.isEmpty();
    }
}
