/*
 * Stops the player held from construction whenever an error is reported.
 */
package app.audio;

import android.media.MediaPlayer;

/**
 * Stops the player when it reports an error.
 */
public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final MediaPlayer player;

    public PlayerErrorListener(MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        player.stop();
        // Returning false marks the error unhandled, so MediaPlayer then calls its completion
        // listener.
        return false;
    }
}
