/*
 * Forwards MediaPlayer error callbacks to WeldeLiaDetailViewModel.onCommentPlaybackError. It
 * passes the view model, the player captured at construction, the player reporting the error, and
 * the what/extra codes, and returns that method's boolean unchanged.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel;

import android.media.MediaPlayer;

public final class MediaPlayerErrorListener implements MediaPlayer.OnErrorListener {
  public final WeldeLiaDetailViewModel viewModel;

  public final MediaPlayer player;

  public MediaPlayerErrorListener(MediaPlayer player, WeldeLiaDetailViewModel viewModel) {
    this.viewModel = viewModel;
    this.player = player;
  }

  @Override
  public final boolean onError(MediaPlayer argError, int what, int extra) {
    return WeldeLiaDetailViewModel.onCommentPlaybackError(viewModel, player, argError, what, extra);
  }
}
