package com.veldavan.face.network.model;

/** The algorithm's runtime, reported in the verify request. */
public class RuntimeInfo {
    public String hash;
    public String algVerison;
}
