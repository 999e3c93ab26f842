/*
 * Adds to the message-box contract a begin and end notice that bracket sending the card.
 */
package com.veldavan.face.api;

/** An OCR page told when the captured card goes to the server. */
public interface IDTBaseOCRUICallBack extends IDTUICallBack {
    void onVerifyBegin();

    void onVerifyEnd();
}
