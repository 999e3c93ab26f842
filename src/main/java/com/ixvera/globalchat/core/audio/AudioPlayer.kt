/*
 * Holds one MediaPlayer and the url it plays; release stops it if playing, frees it and clears
 * both fields.
 */
package com.ixvera.globalchat.core.audio

import android.content.Context
import android.media.MediaPlayer

class AudioPlayer(context: Context) {
    var player: MediaPlayer? = null
    var currentUrl: String? = null

    fun release() {
        try { player?.apply { if (isPlaying) stop(); release() } } catch (_: Exception) {}
        player = null
        currentUrl = null
    }
}
