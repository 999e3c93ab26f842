/*
 * Receives MediaPlayer's prepared callback and takes no action when it arrives.
 */
package app.visitor.ui;

import android.media.MediaPlayer;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public PlayerPreparedListener() {
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
    }
}
