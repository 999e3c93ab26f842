/*
 * Lets one MediaPlayer completion listener class serve three view models. kind, fixed at
 * construction, picks the target: HomeTabViewModel, CommentListViewModel or
 * WeldeLiaDetailViewModel. Each branch passes both the stored player and the player from the
 * callback to that target's static handler.
 */
package com.ixvera.globalchat.feature.home.viewmodel;

import android.media.MediaPlayer;

import androidx.lifecycle.ViewModel;

import com.ixvera.globalchat.feature.weldelia.viewmodel.CommentListViewModel;
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel;

// Shared playback-completion listener; kind selects the view model callback.
public final class DispatchingCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * 0 selects HomeTabViewModel and 1 selects CommentListViewModel. Any other value selects
     * WeldeLiaDetailViewModel. viewModel must be the matching class, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final MediaPlayer player;
    public final ViewModel viewModel;

    public DispatchingCompletionListener(ViewModel viewModel, MediaPlayer mediaPlayer, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.player = mediaPlayer;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                HomeTabViewModel.onVoicePlaybackCompleted((HomeTabViewModel) this.viewModel, this.player, mediaPlayer);
                return;
            case 1:
                CommentListViewModel.onPlaybackCompleted((CommentListViewModel) this.viewModel, this.player, mediaPlayer);
                return;
            default:
                // Argument order differs in this branch: the stored player comes before the view
                // model.
                WeldeLiaDetailViewModel.onPlaybackCompleted(this.player, (WeldeLiaDetailViewModel) this.viewModel, mediaPlayer);
                return;
        }
    }
}
