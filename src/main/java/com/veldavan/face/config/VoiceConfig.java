/*
 * Parsed voice switch; false when the key is absent.
 */
package com.veldavan.face.config;

/** Spoken prompts during the face scan. */
public class VoiceConfig {
    public boolean enable;
}
