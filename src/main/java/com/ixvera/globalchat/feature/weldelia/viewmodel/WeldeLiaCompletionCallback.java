package com.ixvera.globalchat.feature.weldelia.viewmodel;

import com.ixvera.globalchat.data.model.WeldeLia;

import kotlin.jvm.functions.Function2;

public final class WeldeLiaCompletionCallback implements Function2 {
  public final WeldeLia post;

  public final WeldeLiaDetailViewModel viewModel;

  public WeldeLiaCompletionCallback(WeldeLiaDetailViewModel viewModel, WeldeLia post) {
    this.post = post;
    this.viewModel = viewModel;
  }

  /**
   * A null argument passes both casts and reaches the handler as null; an argument of any other
   * type throws ClassCastException here.
   */
  @Override
  public final Object invoke(Object argInvoke, Object error) {
    return WeldeLiaDetailViewModel.onVoiceDurationLoaded(post, viewModel, (Integer) argInvoke, (Exception) error);
  }
}
