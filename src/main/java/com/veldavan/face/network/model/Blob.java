package com.veldavan.face.network.model;

/** The images of the verify request. */
public class Blob {
    public String blobVersion;
    public BlobElem[] blobElem;
}
