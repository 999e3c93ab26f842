package com.veldavan.face.network.model;

/** The verification server: its address and the app's keys there. */
public class NetworkEnv {
    public String safHost;
    public String appKey;
    public String appSecret;
}
