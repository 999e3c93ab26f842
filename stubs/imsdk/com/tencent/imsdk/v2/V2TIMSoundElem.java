// Stand-in for the Tencent IM SDK (not served here), with only the members this app calls.
package com.tencent.imsdk.v2;

/** Sound of a sound message. */
public class V2TIMSoundElem extends V2TIMElem {
    private final String path;
    private final int duration;

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    /** Where the sound is stored: this stand-in's store is the local file. */
    public void getUrl(V2TIMValueCallback<String> callback) {
        // The SDK asks its server for a download URL; this stub passes back the local path.
        callback.onSuccess(path);
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }

    /** Speech recognition is a cloud service: this stand-in has none and always reports an error. */
    public void convertVoiceToText(String language, V2TIMValueCallback<String> callback) {
        V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "voice to text not available");
    }
}
