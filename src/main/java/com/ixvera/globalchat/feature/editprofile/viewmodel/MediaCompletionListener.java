/*
 * Routes a MediaPlayer completion callback to a static handler on one of two ViewModels, chosen by
 * an integer mode set at construction. Mode 0 casts the held ViewModel to EditProfileViewModel;
 * any other value casts it to WeldeLiaDetailViewModel. The mode must match the ViewModel's real
 * type, or onCompletion throws ClassCastException. Each handler receives both the player stored at
 * construction and the player passed in by the callback.
 */
package com.ixvera.globalchat.feature.editprofile.viewmodel;

import android.media.MediaPlayer;

import androidx.lifecycle.ViewModel;

import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
  // 0: EditProfileViewModel, otherwise WeldeLiaDetailViewModel
  public final int mode;
  /**
   * Kept separately from the callback's completedPlayer argument; both are passed on to the
   * handler.
   */
  public final MediaPlayer player;
  public final ViewModel viewModel;

  public MediaCompletionListener(ViewModel viewModel, MediaPlayer player, int mode){
    this.mode = mode;
    this.viewModel = viewModel;
    this.player = player;
  }

  @Override
  public final void onCompletion(MediaPlayer completedPlayer) {
    switch (this.mode) {
      case 0:
        EditProfileViewModel.onPlaybackCompleted((EditProfileViewModel) this.viewModel, this.player, completedPlayer);
        break;
      default:
        // The argument order differs from the other handler: here the stored player comes first
        // and the ViewModel second.
        WeldeLiaDetailViewModel.onCommentPlaybackCompleted(this.player, (WeldeLiaDetailViewModel) this.viewModel, completedPlayer);
        break;
    }
  }
}
