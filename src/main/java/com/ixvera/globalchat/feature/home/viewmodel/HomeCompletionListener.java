/*
 * Routes MediaPlayer completion to one of two view models, chosen by kind at construction. Both
 * the stored player and the callback's player are forwarded to that view model's static handler.
 */
package com.ixvera.globalchat.feature.home.viewmodel;

import android.media.MediaPlayer;

import androidx.lifecycle.ViewModel;

import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel;

// Shared playback-completion listener; kind selects the view model callback.
public final class HomeCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * 0 goes to HomeTabViewModel's recording-playback handler. Any other value goes to
     * ProfileViewModel, and viewModel must then be a ProfileViewModel or the cast throws.
     */
    public final int kind;
    public final MediaPlayer player;
    public final ViewModel viewModel;

    public HomeCompletionListener(ViewModel viewModel, MediaPlayer mediaPlayer, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.player = mediaPlayer;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                HomeTabViewModel.onRecordingPlaybackCompleted((HomeTabViewModel) this.viewModel, this.player, mediaPlayer);
                return;
            default:
                ProfileViewModel.onVoicePlaybackCompleted((ProfileViewModel) this.viewModel, this.player, mediaPlayer);
                return;
        }
    }
}
