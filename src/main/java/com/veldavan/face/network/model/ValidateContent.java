package com.veldavan.face.network.model;

/** The verify request as sent: content, behaviour log, signatures and token. */
public class ValidateContent {
    public String content;
    public String contentSig;
    public String behavLog;
    public String behavLogSig;
    public String bisToken;
}
