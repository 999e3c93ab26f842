/*
 * Holds a MediaRecorder, its output path and its start time in public fields that callers set;
 * stopAndGetResult keeps the recorded file, while discard deletes it, and each releases the
 * recorder.
 */
package com.ixvera.globalchat.core.audio

import android.content.Context
import android.media.MediaRecorder
import java.io.File

class AudioRecorder(@JvmField val context: Context) {
    @JvmField var recorder: MediaRecorder? = null
    @JvmField var outputPath: String? = null
    @JvmField var startTime = 0L
    fun releaseRecorder() {
        try { recorder?.release() } catch (_: Exception) {}
        recorder = null
    }
    // Returns the recorded file path and its length in seconds, or null if nothing usable was recorded
    fun stopAndGetResult(): Pair<String, Int>? = try {
        recorder?.let { activeRecorder ->
            activeRecorder.stop()
            // The length comes from wall-clock time since startTime and is truncated, so 2,900 ms
            // gives 2 seconds.
            val dur = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            releaseRecorder()
            outputPath?.let { if (File(it).exists() && File(it).length() > 0) it to dur else null }
        }
    } catch (_: Exception) { releaseRecorder(); null }
    fun discard() {
        // Stop errors are ignored, so the recorder is still released and the file removed.
        try { recorder?.stop() } catch (_: Exception) {}
        releaseRecorder()
        outputPath?.let { if (File(it).exists()) File(it).delete() }
        outputPath = null
    }
}
