/*
 * Routes MediaPlayer error callbacks to one of three view models, chosen by kind at construction.
 * The stored player, the callback's player and the what and extra codes are all forwarded. The
 * chosen handler's boolean goes back to MediaPlayer unchanged.
 */
package com.ixvera.globalchat.feature.home.viewmodel;

import android.media.MediaPlayer;

import androidx.lifecycle.ViewModel;

import com.ixvera.globalchat.feature.weldelia.viewmodel.CommentListViewModel;
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel;

// Shared playback-error listener; kind selects the view model callback.
public final class DispatchingErrorListener implements MediaPlayer.OnErrorListener {
    /**
     * 0 is HomeTabViewModel, 1 is CommentListViewModel and any other value is
     * WeldeLiaDetailViewModel. The viewModel field must match the chosen class, or the cast
     * throws.
     */
    public final int kind;
    public final MediaPlayer player;
    public final ViewModel viewModel;

    public DispatchingErrorListener(ViewModel viewModel, MediaPlayer mediaPlayer, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.player = mediaPlayer;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Under the Android contract, true means the error was handled. false makes MediaPlayer
        // also call its completion listener.
        switch (this.kind) {
            case 0:
                return HomeTabViewModel.onVoicePlaybackError((HomeTabViewModel) this.viewModel, this.player, mediaPlayer, what, extra);
            case 1:
                return CommentListViewModel.onPlaybackError((CommentListViewModel) this.viewModel, this.player, mediaPlayer, what, extra);
            default:
                return WeldeLiaDetailViewModel.onPlaybackError((WeldeLiaDetailViewModel) this.viewModel, this.player, mediaPlayer, what, extra);
        }
    }
}
