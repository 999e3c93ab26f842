/*
 * Holds only the capture options for document scanning; it is null when the protocol has none.
 */
package com.veldavan.face.config;

/** The document (OCR) part of the verification protocol. */
public class AndroidDocConfig {
    public Coll coll;

    public Coll getColl() {
        return coll;
    }
}
