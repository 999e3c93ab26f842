/*
 * Marks playback as stopped when MediaPlayer reports an error.
 */
package app.visitor.ui;

import android.media.MediaPlayer;

import androidx.compose.runtime.MutableState;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final MutableState<Boolean> isPlaying;

    public PlayerErrorListener(MutableState<Boolean> mutableState) {
        isPlaying = mutableState;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        isPlaying.setValue(false);
        // Returning true reports the error as handled, so MediaPlayer does not then call its
        // completion listener.
        return true;
    }
}
