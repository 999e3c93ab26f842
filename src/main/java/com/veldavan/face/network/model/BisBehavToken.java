/*
 * Bean for the token section of the behaviour log. token, sampleMode and type share their names
 * with fields of ProtocolContent, and apdidToken is carried alongside them; all start as null.
 */
package com.veldavan.face.network.model;

/** Token part of the behaviour log. */
public class BisBehavToken {
    private String token;
    private String sampleMode;
    private String type;
    private String apdidToken;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSampleMode() {
        return sampleMode;
    }

    public void setSampleMode(String sampleMode) {
        this.sampleMode = sampleMode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getApdidToken() {
        return apdidToken;
    }

    public void setApdidToken(String apdidToken) {
        this.apdidToken = apdidToken;
    }
}
