/*
 * The defaults of 3 retries and 20 seconds remain when the server's JSON omits those keys.
 */
package com.veldavan.face.config;

/** Capture options: retries allowed, seconds per attempt, log upload and language pack version. */
public class Coll {
    public int retry = 3;
    public int time = 20;
    public Integer logUpload;
    public String multiLangVer;
}
