package com.veldavan.face.network.model;

/** The verify request's content: images and meta. */
public class ValidateData {
    public Blob blob;
    public Meta meta;
}
